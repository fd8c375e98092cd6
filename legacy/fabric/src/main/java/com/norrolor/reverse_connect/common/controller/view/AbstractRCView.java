/*
 * Base class for GUI views. It creates buttons and text inputs through the component factory and
 * keeps them in lists. It forwards clicks, key presses and screen updates to them, and draws each
 * button with a texture chosen from its enabled and hover state. A subclass overrides the empty
 * mouse and close hooks. It can queue ADD, DELETE or MODIFY tasks from any thread; processPending
 * drains them in order into runPendingTask, which does nothing here.
 */
package com.norrolor.reverse_connect.common.controller.view;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;
import com.norrolor.reverse_connect.common.api.component.IRCComponent;
import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.render.IRCRender;
import com.norrolor.reverse_connect.common.render.IRCResource;
import com.norrolor.reverse_connect.common.render.component.AbstractRCButton;
import com.norrolor.reverse_connect.common.render.obj.ButtonType;
import com.norrolor.reverse_connect.common.render.obj.InputType;
import com.norrolor.reverse_connect.common.render.obj.MouseClickType;
import com.norrolor.reverse_connect.common.utils.RenderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AbstractRCView<D> {
    /**
     * Set only by resize.
     */
    public int width = 0;
    public int height = 0;
    /**
     * Only render checks this flag. The event methods act regardless of it, so callers decide
     * whether a hidden view receives input.
     */
    public boolean visible = true;

    protected final List<AbstractRCButton> buttons = new ArrayList<>();
    protected final List<ITextInput> textInputs = new ArrayList<>();
    /**
     * Element type D is chosen by the subclass, and this class only declares the list.
     */
    protected final List<D> renderInfo = new ArrayList<>();

    protected final IRCComponent component;
    protected final IRCRender render;
    protected final IRCResource resource;

    public AbstractRCView(IRCComponent component, IRCRender render) {
        this.component = component;
        this.render = render;
        this.resource = RCCore.getResource();
    }

    /**
     * Wraps the whole button pass in blending, with no vertical offset.
     */
    protected void renderButton(Object object, int mouseX, int mouseY, List<AbstractRCButton> buttons, boolean canHover) {
        render.enableBlend(object);
        renderButton(object, mouseX, mouseY, buttons, 0, canHover);
        render.disableBlend(object);
    }

    /**
     * offsetY moves both the hover test and the drawing position, so scrolled lists hit-test where
     * they are drawn. The texture methods are called even for invisible buttons; only the final
     * draw checks visible.
     */
    protected void renderButton(Object object, int mouseX, int mouseY, List<AbstractRCButton> buttons, int offsetY, boolean canHover) {
        for (AbstractRCButton button : buttons) {
            IRCRes textures;
            if (button.enable) {
                if (canHover && RenderUtil.pointInRange(mouseX, mouseY,
                        button.x, button.y + offsetY, button.width, button.height)) {
                    textures = button.hoverTextures(object);
                } else {
                    textures = button.enableTextures(object);
                }
            } else {
                textures = button.disableTextures(object);
            }

            if (textures != null && button.visible) {
                render.drawTextures16_16(object, button.x, button.y + offsetY, button.width, button.height, textures);
            }
        }
    }

    protected void actionButton(int mouseX, int mouseY, List<AbstractRCButton> btnList) {
        actionButton(mouseX, mouseY, btnList, 0);
    }

    protected void actionButton(int mouseX, int mouseY, List<AbstractRCButton> btnList, int scrollOffset) {
        // Collects every hit before running any action, so an action that adds or removes buttons
        // does not alter the list while it is being iterated. Overlapping buttons all fire.
        List<AbstractRCButton> preTask = new ArrayList<>();
        for (AbstractRCButton b : btnList) {
            if (!b.enable || !b.visible) continue;
            if (RenderUtil.pointInRange(mouseX, mouseY, b.x, b.y + scrollOffset, b.width, b.height)) {
                preTask.add(b);
            }
        }

        if (!preTask.isEmpty()) {
            for (AbstractRCButton b : preTask) {
                b.action();
            }
        }
    }

    protected AbstractRCButton createButton(int x, int y, int w, int h, String text, IButtonAction action, ButtonType type) {
        AbstractRCButton button = component.createButton(x, y, w, h, text, action, type);
        // Sets the type on the button so that subclasses can tell buttons apart by getType, as
        // ViewHelpLink's resize and tooltip code do.
        button.setType(type);
        buttons.add(button);
        return button;
    }

    protected ITextInput createTextInput(int x, int y, int w, int h, InputType type) {
        ITextInput textInput = component.createTextInput(x, y, w, h, type);
        textInput.setIType(type);
        textInputs.add(textInput);
        return textInput;
    }

    public void onMouseClicked(int mouseX, int mouseY, int mouseButton, MouseClickType type) {
        // Buttons act first. Then every text input receives the click, not only the one under the
        // cursor, and each does its own hit testing.
        actionButton(mouseX, mouseY, buttons);
        if (!textInputs.isEmpty()) {
            for (ITextInput textInput : textInputs) {
                textInput.onIMouseClicked(mouseX, mouseY, mouseButton);
            }
        }
    }

    /**
     * Empty hook for subclasses, as are the other mouse and close hooks below.
     */
    public void onMouseWheel(int amount) {

    }

    public void onMouseClickMove(int mouseX, int mouseY, int clickedMouseButton) {
    }

    public void onMouseReleased(int mouseX, int mouseY, int state) {
    }

    public void onViewClose(){

    }

    public void onKeyTyped(char typedChar, int keyCode) {
        if (!textInputs.isEmpty()) {
            for (ITextInput textInput : textInputs) {
                textInput.onIKeyTyped(typedChar, keyCode);
            }
        }
    }

    public void onUpdateScreen() {
        if (!textInputs.isEmpty()) {
            for (ITextInput textInput : textInputs) {
                textInput.onIUpdateScreen();
            }
        }
    }

    public void resize(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public void render(Object object, int mouseX, int mouseY, float partialTicks, boolean canHover) {
        if (!this.visible) return;
        if (!buttons.isEmpty()) {
            renderButton(object, mouseX, mouseY, this.buttons, canHover);
        }

        // Text inputs are drawn after the buttons, so they appear on top where the two overlap.
        if (!textInputs.isEmpty()) {
            for (ITextInput textInput : textInputs) {
                textInput.drawI(object, mouseX, mouseY, partialTicks);
            }
        }

    }


    /**
     * One queued change to an element of type D, identified by id, for a subclass to apply in
     * runPendingTask.
     */
    protected static class PendingInfo<D> {
        public final PendingType type;
        public final int id;
        public final D info;

        public PendingInfo(PendingType type, int id, D info) {
            this.type = type;
            this.id = id;
            this.info = info;
        }

        public PendingType getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public D getInfo() {
            return info;
        }
    }

    protected enum PendingType {
        ADD,
        DELETE,
        MODIFY
    }

    /**
     * A concurrent queue lets other threads add tasks without locking while processPending drains
     * it.
     */
    protected final Queue<PendingInfo<D>> pendingTaskQueue = new ConcurrentLinkedQueue<>();

    protected void addPendingTask(PendingType type, int id, D info) {
        pendingTaskQueue.add(new PendingInfo<>(type, id, info));
    }

    protected void runPendingTask(PendingInfo<D> pendingInfo) {

    }

    public void processPending() {
        PendingInfo<D> obj;
        // Runs tasks in insertion order until the queue is empty, including tasks added while
        // draining. An ADD followed by a DELETE for the same id is applied in that order.
        while ((obj = pendingTaskQueue.poll()) != null) {
            runPendingTask(obj);
        }
    }
}
