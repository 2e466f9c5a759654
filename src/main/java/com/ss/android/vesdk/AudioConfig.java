/*
 * Holds audio format settings as public fields, creatable only through the nested Builder, whose
 * setters write into one instance and return the builder for chaining.
 */
package com.ss.android.vesdk;

public class AudioConfig {
    public int channelCount;
    public int sampleRate;
    public int bitsPerSample;
    public int encoding;
    public int frameSamples;
    public boolean debugEnabled;

    public boolean useCompression;
    public int bitRate;

    /**
     * Private, so new instances come only from Builder(); encoding, debugEnabled, useCompression
     * and bitRate keep these or their Java defaults, since no setter covers them.
     */
    private AudioConfig() {
        sampleRate = 44100;
        channelCount = 2;
        bitsPerSample = 16;
        encoding = 1;
        frameSamples = 256;
        debugEnabled = true;
    }

    public static class Builder {
        public AudioConfig config;

        public Builder() {
            config = new AudioConfig();
        }

        /**
         * Wraps the given object without copying, so the setters change the caller's own instance.
         */
        public Builder(AudioConfig config) {
            this.config = config;
        }

        public Builder setChannelCount(int channelCount) {
            config.channelCount = channelCount;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            config.sampleRate = sampleRate;
            return this;
        }

        public Builder setBitsPerSample(int bitsPerSample) {
            config.bitsPerSample = bitsPerSample;
            return this;
        }

    }
}
