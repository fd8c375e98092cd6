/*
 * Defines the text-input component that AbstractRCView holds in its textInputs list, creates
 * through IRCComponent, draws with drawI and feeds click, key and per-tick update events to.
 */
package com.norrolor.reverse_connect.common.api.component;

import com.norrolor.reverse_connect.common.render.obj.InputType;

public interface ITextInput {
    void focusI( );

    String getIInputText( );

    void setIInputText( String str );

    void setIMaxLength( int len );

    void setOnlyIntNumber( boolean b );

    void resizeI( int newX , int newY , int newWidth , int newHeight );

    void resizeI( int newWidth , int newHeight );

    void drawI( Object object , int mouseX , int mouseY , float partialTicks );

    void setIInputVisible( boolean b );

    void setInputEnabled( boolean enable );

    void setIType( InputType newType );

    void onIMouseClicked( int x , int y , int button );

    /**
     * Both key overloads default to doing nothing, so an implementation that overrides only one of
     * them ignores calls to the other.
     */
    default void onIKeyTyped( char typedChar , int keyCode ){}

    default void onIKeyTyped( char typedChar , int keyCode , int modifiers ){}

    void onIUpdateScreen( );

    InputType getIType( );

}
