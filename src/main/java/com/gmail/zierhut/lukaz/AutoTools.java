/*
 * Scores the player's inventory items against whatever client.field_1765 points at and writes the
 * winning index into inventory.field_7545, moving items from index 9 upward into the hotbar by
 * container clicks first. onInitializeClient reads the "toggle" config key once, then registers a
 * key and an end-of-tick callback, and getCorrectTool does the scoring and moving. With toggle
 * set, the key flips switchItem and the callback reselects on its own, using swapped and
 * blockState_old so it runs once per targeted block state. Without toggle, each key press triggers
 * one selection.
 */
package com.gmail.zierhut.lukaz;

import com.gmail.zierhut.lukaz.config.SimpleConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1304;
import net.minecraft.class_1310;
import net.minecraft.class_1322;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_239;
import net.minecraft.class_2499;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_2868;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_5134;

public class AutoTools implements ClientModInitializer {

    /**
     * Flipped by each tick that sees a key press in toggle mode. While it is false, the automatic
     * selection is skipped entirely.
     */
    private boolean switchItem = true;
    /**
     * Set after an automatic selection so later ticks skip it. It is cleared when the targeted
     * block state changes, or when client.field_1761.method_2923 reports false.
     */
    private boolean swapped = false;
    /**
     * Block state from the previous tick, compared with != (by reference), not equals.
     */
    private class_2680 blockState_old;
    /**
     * Stops the status message from being posted twice for one press. It is reset on the first
     * tick with no queued press.
     */
    private boolean keyPressed = false;

	/**
	 * Text that SimpleConfig uses when no file exists. filename is ignored, and toggle=false makes
	 * a first run start in per-press mode.
	 */
	private String defaultConfig(String filename) {
		return "#AutoTools config\n\n"
				+ "#AutoTools will always be active and try to get you the best tool. Can be toggled with the set key.\n"
				+ "toggle=false";
	}

    /**
     * Branches on the hit type: block hits score items by speed, entity hits by damage. Any other
     * hit type changes nothing but still reaches the final print.
     */
    public void getCorrectTool(class_239 hit, class_310 client) {
		class_1661 inventory;
        if (hit.method_17783() == class_239.class_240.field_1332) {
			class_3965 blockHitResult = (class_3965) hit;
			inventory = client.field_1724.method_31548();
			int toolSlot = -1;
			float miningSpeed = 1;
			// A block equal to class_2246.field_10398 short-circuits scoring. If method_7395 finds
			// a stack matching class_1802.field_8449, that stack is used and the method returns;
			// otherwise normal scoring follows.
			if (client.field_1687.method_8320(blockHitResult.method_17777()).method_26204() == class_2246.field_10398) {
				toolSlot = inventory.method_7395(new class_1799(class_1802.field_8449));
				if (toolSlot != -1) {
					// Indices 0 to 8 only need field_7545 set; higher indices are moved by clicks
					// first.
					if (toolSlot <= 8) {
						inventory.field_7545 = toolSlot;
						return;
					} else {
					    int swappableSlot = inventory.method_7386();
					    // When class_437.method_25442 is true, three clicks use the same toolSlot
					    // as the button argument at swappableSlot plus 18, 27 and 36. For example,
					    // swappableSlot 2 gives handler slots 20, 29 and 38. Otherwise only slot
					    // 38 is clicked.
					    if (class_437.method_25442()) {
							/*
							Player screen handler slots:
							0			:	output
							1 - 4 		: 	crafting
							5 - 8		:	armor
							9 - 35		:	inventory
							36 - 44		:	hotbar
							45			:	offhand
							 */
							client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 18, toolSlot, class_1713.field_7791, client.field_1724);
							client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 27, toolSlot, class_1713.field_7791, client.field_1724);
							client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 36, toolSlot, class_1713.field_7791, client.field_1724);
						} else {
							client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 36, toolSlot, class_1713.field_7791, client.field_1724);
						}
						// Set after the clicks, so the index points at where the item was moved.
						inventory.field_7545 = swappableSlot;
						return;
					}
				}
            }
            for (int i = 0; i <= inventory.method_5439(); i++) {
                class_1792 item = inventory.method_5438(i).method_7909();

                //Check if Item is usable
                if ((item != class_1802.field_8162) && item.method_7879(inventory.method_5438(i), client.field_1687, client.field_1687.method_8320(blockHitResult.method_17777()), blockHitResult.method_17777(), client.field_1724)) {
                    //Get the mining speed per Item per Block and save it, if higher than previous
                    float newMiningSpeed = 1;
					// Items that are not class_1766 have no direct speed call. The first public
					// method taking (class_1799, class_2680) is invoked and its result cast to
					// float. A caught exception leaves the speed at 1 and ends the search.
					if (!(item instanceof class_1766)) {
						Method[] methods = item.getClass().getMethods();
						for(Method m : methods) {
							//Look for a method taking (ItemStack, BlockState), assumed to return the mining speed
							if(m.getParameterTypes().length == 2 && m.getParameterTypes()[0] == class_1799.class && m.getParameterTypes()[1] == class_2680.class) {
								Object[] args = new Object[2];
								args[0] = inventory.method_5438(i);
								args[1] = client.field_1687.method_8320(blockHitResult.method_17777());
								try {
									newMiningSpeed = (float) m.invoke(item, args);
									break;
								} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
									break;
								}
							}
						}
					}
					else if(((class_1766)item).method_7856(client.field_1687.method_8320(blockHitResult.method_17777()))) {
						newMiningSpeed = ((class_1766)item).method_7865(inventory.method_5438(i),client.field_1687.method_8320(blockHitResult.method_17777()));
                    }
					if(inventory.method_5438(i).method_7942()) {
						class_2499 enchantments = inventory.method_5438(i).method_7921();
						// Each matching entry multiplies the speed. For example, speed 8 at level
						// 3 gives 8 × 1.6 = 12.8, and a speed of 1 at level 1 becomes 1.2, which
						// can now win.
						for (int e = 0; e < enchantments.size(); e++) {
							if (enchantments.method_10602(e).method_10558("id").contains("minecraft:efficiency")) {
								//Add 20% more mining speed per level efficiency
								newMiningSpeed *= (1 + (enchantments.method_10602(e).method_10568("lvl") * 20D / 100D));
                            }
                        }
                    }
                    // The comparison is strict against a start of 1, so an item must score above
                    // 1. On ties the earlier index keeps the slot.
                    if (newMiningSpeed > miningSpeed) {
                        toolSlot = i;
                        miningSpeed = newMiningSpeed;
                    }
                }
            }
            if (toolSlot != -1) {
                if (toolSlot <= 8) {
                    inventory.field_7545 = toolSlot;
                } else {
				    int swappableSlot = inventory.method_7386();
					if (class_437.method_25442()) {
						client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 18, toolSlot, class_1713.field_7791, client.field_1724);
						client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 27, toolSlot, class_1713.field_7791, client.field_1724);
						client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 36, toolSlot, class_1713.field_7791, client.field_1724);
					} else {
					    client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 36, toolSlot, class_1713.field_7791, client.field_1724);
                    }
					// Only this branch passes a class_2868 built from swappableSlot to
					// method_2883. The field_10398 shortcut and the entity branch set only
					// field_7545.
					client.method_1562().method_2883(new class_2868(swappableSlot));
                    inventory.field_7545 = swappableSlot;
                    System.out.println("changed item");
                }
            }
        }

        else if (hit.method_17783() == class_239.class_240.field_1331) {
            inventory = client.field_1724.method_31548();
            int toolSlot = -1;
            // Starts at 0 while each non-empty item starts at 1, so the first non-empty item
            // normally sets toolSlot before any tie reads method_5438(toolSlot).
            float attackDamage = 0;
            for (int i = 0; i <= inventory.method_5439(); i++) {
                //Worn armor (slots 36 - 39) is no weapon
                if (i >= 36 && i <= 39) continue;
                class_1792 item = inventory.method_5438(i).method_7909();
                if (item != class_1802.field_8162) {
                    double newAttackDamage = 1;
                    // Only the first modifier of each attribute counts. With field_23721 amount a
                    // and field_23723 amount b, the score is (1 + a) × (4 + b); for example, a = 6
                    // and b = -2.4 give 7 × 1.6 = 11.2. With only a it is 1 + a, and with neither
                    // it stays 1.
                    if (!(item.method_7844(class_1304.field_6173).get(class_5134.field_23721).toArray().length == 0) && item.method_7844(class_1304.field_6173).containsKey(class_5134.field_23721)) {
                        if (item.method_7844(class_1304.field_6173).containsKey(class_5134.field_23723)) {
                            newAttackDamage = (1 + ((class_1322) item.method_7844(class_1304.field_6173).get(class_5134.field_23721).toArray()[0]).method_6186()) * (4 + ((class_1322) item.method_7844(class_1304.field_6173).get(class_5134.field_23723).toArray()[0]).method_6186());
                        } else {
                            newAttackDamage = 1 + ((class_1322) item.method_7844(class_1304.field_6173).get(class_5134.field_23721).toArray()[0]).method_6186();
                        }
                    }

                    if (inventory.method_5438(i).method_7942()) {
                        class_2499 enchantments = inventory.method_5438(i).method_7921();
                        for (int e = 0; e < enchantments.size(); e++) {
                            if (enchantments.method_10602(e).method_10558("id").contains("minecraft:sharpness")) {
                                // Adds 0.5 per level plus 0.5, so level 3 adds 2.0.
                                newAttackDamage = newAttackDamage + ((0.5 * enchantments.method_10602(e).method_10568("lvl")) + 0.5);
							} else if (enchantments.method_10602(e).method_10558("id").contains("minecraft:smite")) {
								// Scans the hit entity's class for the first public method
								// returning class_1310. On a match with field_6289, it adds 2.5
								// per level, so level 4 adds 10. Any exception leaves the score
								// unchanged.
								class_3966 entityHitResult = (class_3966) hit;
								Method[] methods = entityHitResult.method_17782().getClass().getMethods();
								for(Method m : methods) {
									if(m.getReturnType() == class_1310.class) {
										try {
											class_1310 entityGroup = (class_1310) m.invoke(entityHitResult.method_17782());
											if(entityGroup == class_1310.field_6289) {
												newAttackDamage = newAttackDamage + (2.5 * enchantments.method_10602(e).method_10568("lvl"));
											}
											break;
										} catch (Exception ex) {
											//Not important if EntityGroup cannot be identified just won't make a difference
											break;
										}
									}
								}
							} else if (enchantments.method_10602(e).method_10558("id").contains("minecraft:bane_of_arthropods")) {
								// Same scan as the smite case, but it matches field_6293.
								class_3966 entityHitResult = (class_3966) hit;
								Method[] methods = entityHitResult.method_17782().getClass().getMethods();
								for(Method m : methods) {
									if(m.getReturnType() == class_1310.class) {
										try {
											class_1310 entityGroup = (class_1310) m.invoke(entityHitResult.method_17782());
											if(entityGroup == class_1310.field_6293) {
												newAttackDamage = newAttackDamage + (2.5 * enchantments.method_10602(e).method_10568("lvl"));
											}
											break;
										} catch (Exception ex) {
											//Not important if EntityGroup cannot be identified just won't make a difference
											break;
										}
									}
								}
							}
                        }
                    }
                    // On equal scores, the stack with the larger method_7919 value takes the slot.
                    if (newAttackDamage > attackDamage) {
                        attackDamage = (float) newAttackDamage;
                        toolSlot = i;
					} else if(newAttackDamage == attackDamage) {
						if(inventory.method_5438(i).method_7919() > inventory.method_5438(toolSlot).method_7919()) {
							toolSlot = i;
						}
					}
                }
            }
			// With nothing scored, a new field_22022 stack goes into the method_7386 index via
			// method_5447, but only when method_7337 is true. Otherwise nothing changes.
			if(toolSlot == -1) {
				//If there is no usable Item in player inventory
				if(client.field_1724.method_7337()) {
					//TODO is there a way to replace the Item no matter the Game Mode?
					//Give the player an usable Item
					inventory.method_5447(inventory.method_7386(),new class_1799(class_1802.field_22022));
				}
			} else {
				if (toolSlot <= 8) {
					inventory.field_7545 = toolSlot;
				} else {
					int swappableSlot = inventory.method_7386();
					if(class_437.method_25442()) {
						client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 18, toolSlot, class_1713.field_7791, client.field_1724);
						client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 27, toolSlot, class_1713.field_7791, client.field_1724);
						client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 36, toolSlot, class_1713.field_7791, client.field_1724);
					} else {
						client.field_1761.method_2906(client.field_1724.field_7498.field_7763, swappableSlot + 36, toolSlot, class_1713.field_7791, client.field_1724);
					}
					inventory.field_7545 = swappableSlot;
				}
			}
        }

        // Printed on every call, including when no slot changed.
        System.out.println("swapped tool");
    }

    @Override
    public void onInitializeClient() {
		// Read once here. toggle is captured by the tick lambda, so edits to the file apply only
		// after the next initialization.
		SimpleConfig config = SimpleConfig.of("autotools").provider(this::defaultConfig).request();
		boolean toggle = config.getOrDefault("toggle", false);

		// Registering Keys
        class_304 key_changeTool = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.auto_tools.get_tool", // The translation key of the keybinding's name
                        class_3675.class_307.field_1668, // The type of the keybinding, KEYSYM for keyboard, MOUSE for mouse
                        342, // The keycode of the key (left Alt)
                        "key.auto_tools.category" // The translation key of the keybinding's category.
                )
        );

        // Runs at the end of every client tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if(toggle) {
				// The first press flips switchItem and posts the status message. The while loop
				// then consumes the remaining queued presses, so one tick yields at most one flip.
				if (key_changeTool.method_1436()) {
					if (!keyPressed) {
						switchItem = !switchItem;
						client.field_1724.method_7353(new class_2585(switchItem ? "Enabled: AutoTools!" : "Disabled: AutoTools!"), false);
						keyPressed = true;
					}
					while (key_changeTool.method_1436()) {
						//Drain the remaining presses
						keyPressed = true;
					}
				} else {
					keyPressed = false;
				}
				if (switchItem) {
					if (client.field_1761 != null && client.field_1761.method_2923()) {
						// Selection runs once after method_2923 turns true. After that, only a
						// change in the targeted block state clears swapped, so the next tick
						// selects again.
						if (!swapped) {
							getCorrectTool(client.field_1765, client);
							swapped = true;
						} else if (client.field_1687 != null && client.field_1765.method_17783() == class_239.class_240.field_1332) {
							class_3965 blockHitResult = (class_3965) client.field_1765;
							if (client.field_1687.method_8320(blockHitResult.method_17777()) != blockState_old) {
								swapped = false;
							}
							blockState_old = client.field_1687.method_8320(blockHitResult.method_17777());
						}
					} else {
						// Resetting here means each new period of method_2923 being true starts
						// with a fresh selection.
						swapped = false;
					}
				}
			} else {
				// Every queued press runs a full selection, so two presses in one tick run it
				// twice.
				while (key_changeTool.method_1436()) {
					getCorrectTool(client.field_1765, client);
				}
			}
        });
    }
}
