/*
 * Callback that BaseScrollBox calls each frame with the box geometry and the current scroll
 * offset.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.render.obj.ScrollRenderParam;

public interface IScrollRender {

    void render(ScrollRenderParam param);
}
