// Stand-in for the game's start: loads the mod as Fabric Loader does, then plays one tick with the key pressed.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class Main {
	/**
	 * Ignores the arguments and runs one tick it sets up itself, unlike Minecraft's Main, which
	 * starts the game loop.
	 */
	public static void main(String[] args) throws Exception {
		for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
			mod.onInitializeClient();
		}
		class_310 client = new class_310();
		class_2248 stone = new class_2248();
		class_2338 pos = new class_2338();
		client.field_1687.blocks.put(pos, stone.state);
		client.field_1765 = new class_3965(pos);
		class_1661 inventory = client.field_1724.method_31548();
		class_1799 pickaxe = new class_1799(new class_1766(8, stone));
		inventory.method_5447(0, new class_1799(new class_1766(2, stone)));
		inventory.method_5447(20, pickaxe);
		KeyBindingHelper.KEYS.get(0).timesPressed++;
		client.tick();
		System.out.println("Selected hotbar slot " + inventory.field_7545 + (inventory.method_5438(inventory.field_7545) == pickaxe ? ": the pickaxe" : ": not the pickaxe"));
	}
}
