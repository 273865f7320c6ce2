// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the name of its Glide
// image engine; the stand-in's picker draws no thumbnails of its own.
package com.zhihu.matisse.engine.impl;

/**
 * Empty here, unlike Matisse's GlideEngine, which implements ImageEngine to load images with
 * Glide.
 */
public class GlideEngine {
}
