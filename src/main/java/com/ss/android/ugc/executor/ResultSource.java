/*
 * Lets a task hand back its outcome as an EmptyResult; three distinct marker instances exist, and
 * getEmpty always returns the first one.
 */
package com.ss.android.ugc.executor;

public interface ResultSource<R> {
    EmptyResult<R> getResult();

    abstract class EmptyResult<R> {
        public static final EmptyResult<?> instance = new EmptyResult<Object>() {
        };
        public static final EmptyResult<?> secondary = new EmptyResult<Object>() {
        };
        public static final EmptyResult<?> tertiary = new EmptyResult<Object>() {
        };

        public static EmptyResult<?> getEmpty() {
            return instance;
        }
    }
}
