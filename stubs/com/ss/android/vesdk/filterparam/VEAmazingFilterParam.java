package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's amazing filter parameter: an effect file run by the amazing
 * engine, with its JSON parameter and its order among the filters of a clip.
 */
public class VEAmazingFilterParam extends VEBaseFilterParam {
    public String path;
    public String param;
    public int amazingEngineType;
    public int order;
}
