// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	public final Map<String, Object> values = new HashMap<>();

	public String method_10558(String key) {
		return (String) values.get(key);
	}

	public short method_10568(String key) {
		// A missing key throws in this stub. The game returns 0.
		return (Short) values.get(key);
	}
}
