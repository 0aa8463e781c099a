package host;

import com.terraformersmc.modmenu.ModListScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_2561;
import net.minecraft.class_2739;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Plays the host in short: loads the mod, shows one damage indicator for each argument, prints the
 * HUD frame, then opens the mod's menu from Mod Menu and prints that frame.
 */
public class HostExample {

    public static void main(String[] args) {
        class_310 client = new class_310();
        client.field_1724 = new class_1297(0, 64, 0);
        client.field_1687 = new class_638();
        // Fabric Loader calls these entrypoints itself at startup, but here the host calls them
        // directly.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        for (String name : args.length > 0 ? args : new String[] {"§c12.5", "§e7.5"}) {
            class_1531 stand = new class_1531(3, 64, 0);
            stand.invisible = true;
            client.field_1687.addEntity(stand);
            // The game receives this packet from the server, but here it goes straight to the
            // handler.
            client.networkHandler.method_11093(new class_2739(stand.id,
                    List.of(new class_2945.class_7834<>(Optional.of(class_2561.method_43470(name))))));
        }
        client.tick();
        System.out.println("HUD frame:");
        client.renderFrame().calls.forEach(System.out::println);

        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(new ModListScreen()));
        System.out.println("Menu frame:");
        client.renderFrame().calls.forEach(System.out::println);
    }
}
