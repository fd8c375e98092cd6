// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * A one-line text field. It takes typed characters and backspace only while visible, focused
 * and editable, up to its maximum length (32 unless set).
 */
public class EditBox extends AbstractWidget {
    public static final int KEY_BACKSPACE = 259;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void setMaxLength(int length) {
        maxLength = length;
        setValue(value);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private boolean canConsumeInput() {
        return visible && isFocused() && editable;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return visible && isMouseOver(event.x(), event.y());
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (!canConsumeInput()) return false;
        if (event.key() == KEY_BACKSPACE) {
            // With no cursor, backspace always deletes the last character; the game deletes before
            // its cursor or the selection.
            if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        // The game also refuses the section sign here; this stub refuses only control characters.
        if (!canConsumeInput() || Character.isISOControl(event.codepoint())) return false;
        if (value.length() < maxLength) value += event.codepointAsString();
        return true;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.widget(editable ? (isFocused() ? "editbox(focused)" : "editbox") : "editbox(locked)", getX(), getY(), getWidth(), getHeight(), value);
    }
}
