package com.ss.engine.model;

/**
 * The VideoModel a client hands the engine to play or preload.
 */
public class cameraUnitClient extends VideoModel {
}
