package com.bytedance.hotfix.base;

/**
 * The redirect that a loaded java patch puts into a patched class's static
 * {@code changeQuickRedirect} field (see JavaPatchLoader). Each guarded method asks it whether
 * it replaces that method and, if so, lets it run instead.
 */
public interface ChangeQuickRedirect {
  boolean isSupport(Object[] args, Object current, boolean isStatic, int methodNumber);

  Object accessDispatch(Object[] args, Object current, boolean isStatic, int methodNumber);
}
