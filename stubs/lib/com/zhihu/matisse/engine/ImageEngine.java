// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): the system picker shows the images
// itself, so it needs no method.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
