// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.gui.battle.BattleGUI: the battle screen.
package com.cobblemon.mod.common.client.gui.battle

import net.minecraft.class_2561
import net.minecraft.class_437

class BattleGUI : class_437(class_2561.method_43470("Battle"))
