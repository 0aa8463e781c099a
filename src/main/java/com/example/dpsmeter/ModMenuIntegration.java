/*
 * Gives Mod Menu a config-screen factory. DpsMainMenuScreen::new takes the parent screen, so the
 * hub's back button returns to it.
 */
package com.example.dpsmeter;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return DpsMainMenuScreen::new;
    }
}
