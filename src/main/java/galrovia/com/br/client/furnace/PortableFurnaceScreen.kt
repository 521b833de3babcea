package galrovia.com.br.client.furnace

import galrovia.com.br.furnaceportable.ia.FurnaceScreenHandler

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1661
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_465

@Environment(EnvType.CLIENT)
class PortableFurnaceScreen(
    handler: FurnaceScreenHandler,
    inventory: class_1661,
    title: class_2561
) : class_465<FurnaceScreenHandler>(handler, inventory, title) {

    /**
     * lastCookTime and displayedCookTime live on the screen, so they carry over from frame to
     * frame.
     */
    private val texture = class_2960.method_60655("cobblemonjob", "textures/gui/container/furnace.png")
    private var lastCookTime = 0
    private var displayedCookTime = 0.0f

    override fun method_2389(context: class_332, delta: Float, mouseX: Int, mouseY: Int) {
        val x = (field_22789 - field_2792) / 2
        val y = (field_22790 - field_2779) / 2

        // Renderiza o GUI padrão da Furnace
        context.method_25302(texture, x, y, 0, 0, field_2792, field_2779)

        // Obter dados necessários para a barra
        val burnTime = field_2797.propertyDelegate.method_17390(2)
        // Properties 0 to 3 are read as cook time, cook total, burn time and fuel time.
        val fuelTime = field_2797.propertyDelegate.method_17390(3)

        // Barra de calor
        if (burnTime > 0 && fuelTime > 0) {
            // Ajustar altura da barra
            val maxFireHeight = 13 // Altura máxima
            // This is integer division, and the guard above keeps fuelTime nonzero. Burn time 800
            // with fuel time 1600 gives 6 of 13 rows.
            val fireHeight = (burnTime * maxFireHeight / fuelTime)

            val fireWidth = 10 // Largura
            val fireX = x + 56 + 2 // Centraliza a barra
            val fireYBottom = y + 36 + maxFireHeight // Base da barra

            for (i in 0 until fireHeight) {
                // Row 0 sits at fireYBottom and each later row is one pixel higher, so the flame
                // grows upward.
                val lineY = fireYBottom - i // Altura aumenta de baixo para cima
                val frac = i.toFloat() / fireHeight
                // Gradiente de vermelho para amarelo
                val r = (255 * (1 - frac) + 255 * frac).toInt()
                // Red stays 255 throughout while green moves from 50 toward 216, giving red to
                // yellow.
                val g = (50 * (1 - frac) + 216 * frac).toInt()
                val b = (0 * (1 - frac) + 0 * frac).toInt()
                // Alpha is forced to 0xFF. The literal is a Long, so it is converted to Int.
                val color = 0xFF000000.toInt() or (r shl 16) or (g shl 8) or b
                context.method_25294(fireX, lineY, fireX + fireWidth, lineY + 1, color)
            }
        }

        // Lógica do progresso do cozimento na seta
        val cookTime = field_2797.propertyDelegate.method_17390(0)
        val cookTimeTotal = field_2797.propertyDelegate.method_17390(1)

        // Controle da barra de progresso
        if (cookTime != lastCookTime) {
            // Quando houver uma mudança no cookTime (novo item), atualizamos diretamente
            displayedCookTime = cookTime.toFloat()
            lastCookTime = cookTime
        } else if (burnTime > 0 && cookTimeTotal > 0) {
            // Apenas anima se houver combustível e estiver cozinhando (cookTimeTotal > 0)
            displayedCookTime += delta
            // The interpolated value may run at most one tick ahead of cookTime.
            if (displayedCookTime > cookTime + 1) {
                displayedCookTime = cookTime + 1.0f // Evitar que passe muito
            }
        } else {
            // Sem combustível ou sem cozimento, mostra o valor real sem animar
            displayedCookTime = cookTime.toFloat()
        }

        // Mostra a barra apenas se houver progresso real de cozimento
        val progressWidth = if (cookTimeTotal > 0 && displayedCookTime > 0) {
            ((displayedCookTime * 24) / cookTimeTotal).toInt().coerceAtMost(24)
        } else {
            0
        }

        // Width is displayedCookTime*24/cookTimeTotal, capped at 24. 100 of 200 gives 12 px, and
        // nothing is drawn at 0.
        if (progressWidth > 0) {
            // Ajustar posição Y da barra de cozimento para baixo
            val barraAltura = 7
            val barraOffset = 4 // Offset para baixo

            // Seven one-pixel rows with frac from 0 to 6/7, so the last row never reaches full
            // orange.
            for (i in 0 until barraAltura) {
                val frac = i.toFloat() / barraAltura
                // Gradiente de amarelo para laranja
                val r = (255 * (1 - frac) + 255 * frac).toInt()
                val g = (216 * (1 - frac) + 128 * frac).toInt()
                val b = (0 * (1 - frac) + 0 * frac).toInt()
                val color = 0xFF000000.toInt() or (r shl 16) or (g shl 8) or b
                context.method_25294(
                    x + 79, y + 34 + barraOffset + i,
                    x + 79 + progressWidth, y + 34 + barraOffset + i + 1,
                    color
                )
            }

            // Efeito de brilho
            context.method_25294(
                x + 79, y + 34 + barraOffset,
                x + 79 + progressWidth, y + 34 + barraOffset + 1,
                0x88FFFFFF.toInt()
            )
        }
    }

    // Tamanho do GUI
    override fun method_25426() {
        this.field_2792 = 176
        this.field_2779 = 166
        super.method_25426()
    }
}
