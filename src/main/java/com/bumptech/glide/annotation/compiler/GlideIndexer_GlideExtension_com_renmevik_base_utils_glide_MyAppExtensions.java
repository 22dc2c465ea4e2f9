/*
 * Declares an empty public class whose body holds no members.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideExtension_com_renmevik_base_utils_glide_MyAppExtensions {
}
