// Stand-in for Minecraft's Item: a plain item, with its main-hand attribute modifiers.
package net.minecraft;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

public class class_1792 implements class_1935 {
	public final Multimap<class_1320, class_1322> modifiers = ArrayListMultimap.create();

	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
		return false;
	}

	public float method_7865(class_1799 stack, class_2680 state) {
		return 1.0F;
	}

	public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
		// Gives the same modifiers for any slot. The game's plain Item has none.
		return modifiers;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}
}
