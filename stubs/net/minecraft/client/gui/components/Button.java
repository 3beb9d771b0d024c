// Stand-in for the game's button, which is its own builder: a label, bounds and a press action.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public final Component message;
    private final Consumer<Button> onPress;
    private int x, y, width, height;

    private Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, Consumer<Button> onPress) {
        return new Button(message, onPress);
    }

    public Button m_252987_(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button m_253136_() {
        return this;
    }

    public void render(GuiGraphics graphics) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF6F6F6F);
        graphics.m_280137_(null, message.text(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public void click(int mouseX, int mouseY) {
        // Presses on any click inside the bounds with no sound, whereas the game's button plays a
        // click sound.
        if (mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height) onPress.accept(this);
    }
}
