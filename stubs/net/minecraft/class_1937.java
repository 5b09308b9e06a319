// Stand-in for Minecraft's World: the block state at each position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	public final Map<class_2338, class_2680> blocks = new HashMap<>();

	public class_2680 method_8320(class_2338 pos) {
		// A position that was never set gives null here. The game returns air.
		return blocks.get(pos);
	}
}
