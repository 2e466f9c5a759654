/*
 * Shares one estimator object, the SpeedController it was handed to, and an applied flag through a
 * single static Companion, so every caller sees the same values.
 */
package com.ss.android.ugc.aweme.speedpredictor.api;

import com.ss.android.ugc.speed.SpeedController;

/**
 * An estimator prepared before the speed calculator is configured, and the controller it was
 * handed to.
 */
public class PreloadedEstimator {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Volatile makes each write visible to other threads at once, but the three fields are set
         * separately, so a reader can see a new estimator beside an old controller.
         */
        private volatile Object estimator;
        private volatile SpeedController controller;
        private volatile boolean applied;

        public boolean hasEstimator() {
            return estimator != null;
        }

        public Object getEstimator() {
            return estimator;
        }

        public void setEstimator(Object estimator) {
            this.estimator = estimator;
        }

        public SpeedController getController() {
            return controller;
        }

        public void setController(SpeedController controller) {
            this.controller = controller;
        }

        public boolean isApplied() {
            return applied;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }
    }
}
