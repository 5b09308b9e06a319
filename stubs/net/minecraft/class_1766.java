// Stand-in for Minecraft's MiningToolItem: fast on the blocks it is made for.
package net.minecraft;

import java.util.List;

public class class_1766 extends class_1792 {
	private final float speed;
	private final List<class_2248> blocks;

	public class_1766(float speed, class_2248... blocks) {
		this.speed = speed;
		this.blocks = List.of(blocks);
	}

	public boolean method_7856(class_2680 state) {
		return blocks.contains(state.method_26204());
	}

	@Override
	public float method_7865(class_1799 stack, class_2680 state) {
		return method_7856(state) ? speed : 1.0F;
	}

	@Override
	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
		// Returns true without damaging the stack, which the game's postMine does.
		return true;
	}
}
