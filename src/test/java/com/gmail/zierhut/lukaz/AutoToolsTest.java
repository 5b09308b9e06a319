/*
 * Runs the mod's client entrypoint against the stub game and checks which stack ends up in the
 * selected hotbar slot. The cases are a block, the block field_10398, a living entity, creative
 * mode, toggle mode and a config with no toggle key or that cannot be read. Each test starts with
 * the config file deleted, a fresh start() and stone in the crosshair. put() fills slots, and
 * pressAndHeld() presses the key once, runs one tick and returns the held stack.
 */
package com.gmail.zierhut.lukaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.Before;
import org.junit.Test;

public class AutoToolsTest {

	/**
	 * The file the test expects the mod's config request to create, relative to the working
	 * directory, since the stub config directory is the relative path config.
	 */
	private static final Path CONFIG = Path.of("config", "autotools.properties");
	private final class_310 client = new class_310();
	/**
	 * Field initializers run in declaration order, so client already exists and this is its
	 * player's inventory.
	 */
	private final class_1661 inventory = client.field_1724.method_31548();
	private final class_2248 stone = new class_2248();
	private class_304 key;

	public static class Shears extends class_1792 {
		@Override
		public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
			return true;
		}

		@Override
		public float method_7865(class_1799 stack, class_2680 state) {
			return 5;
		}
	}

	@Before
	public void startWithoutConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
		start();
		aimAt(stone);
	}

	//Starts the mod as Fabric Loader does
	private void start() throws Exception {
		// Both lists are static. Without clearing them, a second start() would leave the earlier
		// key at index 0, and ticks would also run the old listener.
		KeyBindingHelper.KEYS.clear();
		ClientTickEvents.END_CLIENT_TICK.listeners.clear();
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		key = KeyBindingHelper.KEYS.get(0);
	}

	private void aimAt(class_2248 block) {
		class_2338 pos = new class_2338();
		client.field_1687.blocks.put(pos, block.state);
		client.field_1765 = new class_3965(pos);
	}

	private void aimAt(class_1310 group) {
		class_1309 entity = new class_1309();
		entity.group = group;
		client.field_1765 = new class_3966(entity);
	}

	private class_1799 put(int slot, class_1792 item) {
		class_1799 stack = new class_1799(item);
		inventory.method_5447(slot, stack);
		return stack;
	}

	private static class_1799 enchant(class_1799 stack, String id, int level) {
		class_2487 enchantment = new class_2487();
		enchantment.values.put("id", "minecraft:" + id);
		enchantment.values.put("lvl", (short) level);
		stack.enchantments.add(enchantment);
		return stack;
	}

	private static class_1792 weapon(double damage, double speed) {
		class_1792 weapon = new class_1792();
		weapon.modifiers.put(class_5134.field_23721, new class_1322(damage));
		weapon.modifiers.put(class_5134.field_23723, new class_1322(speed));
		return weapon;
	}

	private class_1799 pressAndHeld() {
		key.timesPressed++;
		client.tick();
		return inventory.method_5438(inventory.field_7545);
	}

	@Test
	public void startWritesDefaultConfigAndRegistersKeyAndTickListener() throws Exception {
		assertEquals("#AutoTools config", Files.readAllLines(CONFIG).get(0));
		assertEquals("key.auto_tools.get_tool 342 key.auto_tools.category", key.translationKey + " " + key.code + " " + key.category);
		// The product is 1 only when exactly one key and exactly one tick listener are registered.
		assertEquals(1, KeyBindingHelper.KEYS.size() * ClientTickEvents.END_CLIENT_TICK.listeners.size());
	}

	@Test
	public void keyOnBlockSelectsFastestUsableTool() {
		put(0, new class_1792());
		put(12, new class_1766(8, new class_2248()));
		inventory.field_7545 = 4;
		// The pickaxe in slot 12 is made for another block, so on stone it gives speed 1, no
		// better than the plain item. No slot packet is expected.
		pressAndHeld();
		assertEquals(List.of(), client.method_1562().sent);
		class_1799 shears = put(20, new Shears());
		// Slot 20 is outside the hotbar, so the shears (speed 5) must be brought into the selected
		// slot 4, and the packet must name slot 4.
		assertSame(shears, pressAndHeld());
		assertEquals(4, ((class_2868) client.method_1562().sent.get(0)).slot);
		class_1799 pickaxe = put(6, new class_1766(4, stone));
		// The pickaxe's speed 4 in hotbar slot 6 stays below the shears' 5. With efficiency II it
		// is expected to come out ahead.
		assertSame(shears, pressAndHeld());
		enchant(pickaxe, "efficiency", 2);
		assertSame(pickaxe, pressAndHeld());
	}

	@Test
	public void keyOnEndPortalFrameSelectsEnderEye() {
		aimAt(class_2246.field_10398);
		put(0, new class_1792());
		// The pickaxe in slot 20 is fast on this block, yet the eye in slot 15 is expected
		// instead.
		put(20, new class_1766(8, class_2246.field_10398));
		class_1799 eye = put(15, class_1802.field_8449);
		assertSame(eye, pressAndHeld());
		// Selecting slot 0 and pressing again must bring the eye back to hand.
		inventory.field_7545 = 0;
		assertSame(eye, pressAndHeld());
	}

	@Test
	public void keyOnEntitySelectsStrongestWeaponForItsGroup() {
		aimAt(new class_1310());
		// Slot 0 has damage 8 and speed -3.1, against 6 and -2 for the others. With sharpness I,
		// the faster weapon is expected to win against a plain group.
		put(0, weapon(8, -3.1));
		class_1799 sharp = enchant(put(1, weapon(6, -2)), "sharpness", 1);
		class_1799 smite = enchant(put(2, weapon(6, -2)), "smite", 2);
		class_1799 bane = enchant(put(3, weapon(6, -2)), "bane_of_arthropods", 2);
		assertSame(sharp, pressAndHeld());
		aimAt(class_1310.field_6289);
		assertSame(smite, pressAndHeld());
		aimAt(class_1310.field_6293);
		assertSame(bane, pressAndHeld());
	}

	@Test
	public void keyOnEntityGivesCreativeSwordThenTakesMoreDamagedOfTiedWeapons() {
		aimAt(new class_1310());
		// Slot 37 lies outside the 0-35 range. In creative mode the press is expected to give the
		// item field_22022.
		put(37, new class_1792()).damage = 9;
		client.field_1724.creative = true;
		assertSame(class_1802.field_22022, pressAndHeld().method_7909());
		class_1799 worn = put(12, weapon(6, -2));
		worn.damage = 50;
		// The same item with damage 0 goes in slot 30, and the tie must go to the stack with
		// damage 50.
		put(30, worn.method_7909());
		assertSame(worn, pressAndHeld());
	}

	@Test
	public void toggleModeSwapsWhileBreakingUntilTurnedOff() throws Exception {
		Files.writeString(CONFIG, "toggle=true");
		start();
		class_1799 pickaxe = put(3, new class_1766(4, stone));
		// While breakingBlock is true, the stub interaction manager reports that a block is being
		// broken.
		client.field_1761.breakingBlock = true;
		pressAndHeld();
		// The chat check at the end expects these two presses to post one Disabled message and
		// then one Enabled message.
		pressAndHeld();
		client.tick();
		assertEquals(0, inventory.field_7545);
		assertSame(pickaxe, pressAndHeld());
		client.tick();
		client.tick();
		// The test moves back to slot 0 while still aiming at stone, and the next tick is expected
		// to leave that choice alone.
		inventory.field_7545 = 0;
		client.tick();
		assertEquals(0, inventory.field_7545);
		class_2248 dirt = new class_2248();
		class_1799 shovel = put(5, new class_1766(4, dirt));
		aimAt(dirt);
		// After aiming at dirt while breaking, two ticks with no press are expected to bring the
		// shovel to hand.
		client.tick();
		client.tick();
		assertSame(shovel, inventory.method_5438(inventory.field_7545));
		assertEquals(List.of("Disabled: AutoTools!", "Enabled: AutoTools!"), client.field_1724.chat);
	}

	@Test
	public void configWithoutToggleOrUnreadableStartsKeyMode() throws Exception {
		class_1799 pickaxe = put(6, new class_1766(4, stone));
		// The file is present but has no toggle key, and a press must still swap as in key mode.
		Files.writeString(CONFIG, "#no toggle");
		start();
		assertSame(pickaxe, pressAndHeld());
		// Back to slot 0, so the second press has to swap again.
		inventory.field_7545 = 0;
		Files.delete(CONFIG);
		// A directory now sits at the config path, so request() writes nothing. Opening the
		// directory for reading throws an IOException, which SimpleConfig catches, so every key
		// keeps its default.
		Files.createDirectory(CONFIG);
		start();
		assertSame(pickaxe, pressAndHeld());
	}
}
