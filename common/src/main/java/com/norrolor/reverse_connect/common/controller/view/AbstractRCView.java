/*
 * A base screen view that keeps the buttons and text inputs it creates through an IRCComponent
 * factory. It draws them with an IRCRender, buttons first and text inputs on top, and forwards
 * clicks, key presses and per-tick updates to them. Changes of type D can be queued with
 * addPendingTask, which can be called from any thread because the queue is a
 * ConcurrentLinkedQueue. processPending then drains that queue in FIFO order and hands each entry
 * to the overridable runPendingTask hook, which does nothing here. The remaining mouse, wheel and
 * close hooks are empty so subclasses can override only the ones they need.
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
     * Both start at 0 and change only through resize.
     */
    public int width = 0 , height = 0;
    public boolean visible = true;
    protected final List<AbstractRCButton> buttons = new ArrayList<>( );
    protected final List<ITextInput> textInputs = new ArrayList<>( );
    protected final List<D> renderInfo = new ArrayList<>( );
    protected final IRCComponent component;
    protected final IRCRender render;
    protected final IRCResource resource;
    /**
     * Entries stay here until processPending polls them.
     */
    protected final Queue<PendingInfo<D>> pendingTaskQueue = new ConcurrentLinkedQueue<>( );

    protected enum PendingType {
        ADD, DELETE, MODIFY
    }

    /**
     * Immutable record of one queued change: what kind, which id and the payload of type D.
     */
    protected static class PendingInfo<D> {
        public final PendingType type;
        public final int id;
        public final D info;

        public PendingInfo( PendingType type , int id , D info ) {
            this.type = type;
            this.id = id;
            this.info = info;
        }

        public PendingType getType( ) {
            return type;
        }

        public int getId( ) {
            return id;
        }

        public D getInfo( ) {
            return info;
        }
    }

    public AbstractRCView( IRCComponent component , IRCRender render ) {
        this.component = component;
        this.render = render;
        this.resource = RCCore.getResource( );
    }

    /**
     * Draws with blending turned on for the whole pass and with no vertical offset.
     */
    protected void renderButton( Object object , int mouseX , int mouseY , List<AbstractRCButton> buttons ,
                                 boolean canHover ) {
        render.enableBlend( object );
        renderButton( object , mouseX , mouseY , buttons , 0 , canHover );
        render.disableBlend( object );
    }

    /**
     * A disabled button uses disableTextures. An enabled one uses hoverTextures only when canHover
     * is set and the mouse lies in its rectangle shifted by offsetY; otherwise it uses
     * enableTextures. For example, a button at y=40 with offsetY=-10 is both hit-tested and drawn
     * at y=30.
     */
    protected void renderButton( Object object , int mouseX , int mouseY , List<AbstractRCButton> buttons ,
                                 int offsetY , boolean canHover ) {
        for ( AbstractRCButton button : buttons ) {
            IRCRes textures;
            if ( button.enable ) {
                if ( canHover &&
                        RenderUtil.pointInRange( mouseX , mouseY , button.x , button.y + offsetY , button.width ,
                                button.height ) ) {
                    textures = button.hoverTextures( object );
                } else {
                    textures = button.enableTextures( object );
                }
            } else {
                textures = button.disableTextures( object );
            }
            // Textures are still fetched for invisible buttons, but a null result or a hidden
            // button draws nothing.
            if ( textures != null && button.visible ) {
                render.drawTextures16_16( object , button.x , button.y + offsetY , button.width , button.height ,
                        textures );
            }
        }
    }

    protected void actionButton( int mouseX , int mouseY , List<AbstractRCButton> btnList ) {
        actionButton( mouseX , mouseY , btnList , 0 );
    }

    /**
     * Every enabled, visible button under the point fires, so overlapping buttons all act on one
     * click. The scan over btnList finishes before any action runs, so an action that adds or
     * removes buttons or changes their state does not change which buttons fire on this click. It
     * also does not disturb the loop over btnList.
     */
    protected void actionButton( int mouseX , int mouseY , List<AbstractRCButton> btnList , int scrollOffset ) {
        List<AbstractRCButton> preTask = new ArrayList<>( );
        for ( AbstractRCButton button : btnList ) {
            if ( button.enable && button.visible &&
                    RenderUtil.pointInRange( mouseX , mouseY , button.x , button.y + scrollOffset , button.width ,
                            button.height ) ) {
                preTask.add( button );
            }
        }
        if ( !preTask.isEmpty( ) ) {
            for ( AbstractRCButton button : preTask ) {
                button.action( );
            }
        }
    }

    /**
     * Adding the button to buttons is what makes render and onMouseClicked handle it.
     */
    protected AbstractRCButton createButton( int x , int y , int w , int h , String text , IButtonAction action ,
                                             ButtonType type ) {
        AbstractRCButton button = component.createButton( x , y , w , h , text , action , type );
        button.setType( type );
        buttons.add( button );
        return button;
    }

    /**
     * Registering the input in textInputs lets it receive drawing, click, key and update calls.
     */
    protected ITextInput createTextInput( int x , int y , int w , int h , InputType type ) {
        ITextInput textInput = component.createTextInput( x , y , w , h , type );
        textInput.setIType( type );
        textInputs.add( textInput );
        return textInput;
    }

    /**
     * Buttons fire on any mouse button, and the click type is ignored. Buttons act before the text
     * inputs see the click.
     */
    public void onMouseClicked( int mouseX , int mouseY , int mouseButton , MouseClickType type ) {
        actionButton( mouseX , mouseY , buttons );
        if ( !textInputs.isEmpty( ) ) {
            for ( ITextInput textInput : textInputs ) {
                textInput.onIMouseClicked( mouseX , mouseY , mouseButton );
            }
        }
    }

    public void onMouseWheel( int amount ) {

    }

    public void onMouseClickMove( int mouseX , int mouseY , int clickedMouseButton ) {

    }

    public void onMouseReleased( int mouseX , int mouseY , int state ) {

    }

    public void onViewClose( ) {

    }

    /**
     * Each input gets the key even when it is not focused; any filtering is left to the input
     * itself.
     */
    public void onKeyTyped( char typedChar , int keyCode ) {
        if ( !textInputs.isEmpty( ) ) {
            for ( ITextInput textInput : textInputs ) {
                textInput.onIKeyTyped( typedChar , keyCode );
            }
        }
    }

    public void onKeyTyped( char typedChar , int keyCode , int modifiers ) {
        if ( !textInputs.isEmpty( ) ) {
            for ( ITextInput textInput : textInputs ) {
                textInput.onIKeyTyped( typedChar , keyCode , modifiers );
            }
        }
    }

    /**
     * Called once per screen update so every input can do its own per-tick work.
     */
    public void onUpdateScreen( ) {
        if ( !textInputs.isEmpty( ) ) {
            for ( ITextInput textInput : textInputs ) {
                textInput.onIUpdateScreen( );
            }
        }
    }


    /**
     * Only records the new size; buttons and inputs keep their positions.
     */
    public void resize( int w , int h ) {
        this.width = w;
        this.height = h;
    }

    /**
     * A hidden view draws nothing. Inputs are drawn after buttons, so they appear on top.
     */
    public void render( Object object , int mouseX , int mouseY , float partialTicks , boolean canHover ) {
        if ( !visible ) return;
        if ( !buttons.isEmpty( ) ) {
            renderButton( object , mouseX , mouseY , buttons , canHover );
        }
        if ( !textInputs.isEmpty( ) ) {
            for ( ITextInput textInput : textInputs ) {
                textInput.drawI( object , mouseX , mouseY , partialTicks );
            }
        }
    }

    /**
     * Only enqueues the task; nothing changes until processPending runs.
     */
    protected void addPendingTask( PendingType type , int id , D info ) {
        pendingTaskQueue.add( new PendingInfo<>( type , id , info ) );
    }

    /**
     * Subclasses override this to apply an ADD, DELETE or MODIFY entry.
     */
    protected void runPendingTask( PendingInfo<D> pendingInfo ) {
    }

    /**
     * Keeps polling until the queue is empty, so tasks added while draining, including by
     * runPendingTask, are handled in this same call.
     */
    public void processPending( ) {
        PendingInfo<D> obj;
        while ( ( obj = pendingTaskQueue.poll( ) ) != null ) {
            runPendingTask( obj );
        }
    }
}
