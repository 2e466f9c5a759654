/*
 * Adapts a SpeedController, taken from the SpeedMonitor singleton, to the ISpeedCalculator
 * interface. Callers feed samples through addRecord and read the estimate through getSpeed or
 * getSpeedKbps. setConfig puts the fixed speed and sample capacity on the controller, then
 * installs an estimator chosen by calculator type. For the intelligent type, a preloaded estimator
 * is reused when one is available. Otherwise a FixedSpeedEstimator is installed that builds its
 * parameter map from the config on demand, and a model described by the config's
 * PredictorModelConfig is created and started.
 */
package com.ss.android.ugc.aweme.speedpredictor.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ml.SpeedModelConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.CalculatorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.PredictorModelConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.PreloadedEstimator;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedSample;
import com.ss.android.ugc.speed.AverageSpeedEstimator;
import com.ss.android.ugc.speed.FixedSpeedEstimator;
import com.ss.android.ugc.speed.MedianSpeedEstimator;
import com.ss.android.ugc.speed.SpeedController;
import com.ss.android.ugc.speed.SpeedModelFactory;
import com.ss.android.ugc.speed.SpeedMonitor;

import java.util.HashMap;
import java.util.Map;

public class SpeedCalculatorImpl implements ISpeedCalculator {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Map<Object, SpeedMonitor.Listener> listeners = new HashMap<>();

    /**
     * All reads and writes in this class go to this one controller, the sampler field of the
     * object SpeedMonitor.getInstance() returned, so anything else holding that same sampler sees
     * the same state.
     */
    public final SpeedController calculator = SpeedMonitor.getInstance().sampler;

    @Override
    public int getType() {
        // Reads a static field of SpeedMonitor rather than this instance's controller, so the
        // reported type is shared by every calculator.
        return SpeedMonitor.calculatorType;
    }

    @Override
    public double getSpeed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39789);
        if (result.isSupported) {
            return (Double) result.result;
        }

        return calculator.getSpeed();
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39793).isSupported) {
            return;
        }

        calculator.reset();
    }

    @Override
    public int getSpeedKbps() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39799);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        double speed = calculator.getSpeed();
        // -1 is passed through unchanged instead of being scaled, which would otherwise truncate
        // to 0.
        if (speed == -1) {
            return -1;
        }
        // Divides by 8 and then by 1000, and the int cast truncates toward zero: a speed of
        // 8,000,000 gives 1000, while 12,000 gives 1.5, returned as 1.
        return (int) (speed / 8.0 / 1000);
    }

    private SpeedModelConfig createModelConfig(final PredictorModelConfig config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 39791);
        if (result.isSupported) {
            return (SpeedModelConfig) result.result;
        }

        // A null model config yields null, and setupIntelligent still passes that null on to
        // SpeedModelFactory.createModel.
        if (config == null) {
            return null;
        }

        // Returns a live view, not a snapshot: each getter forwards to the wrapped
        // PredictorModelConfig at call time, so later changes to that object show through.
        return new SpeedModelConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String modelUrl() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39782);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return config.getModelUrl();
            }

            @Override
            public String getModelDirName() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39780);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return config.getModelDirName();
            }

            @Override
            public boolean enable() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39783);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                return config.isEnabled();
            }

            @Override
            public String getModelType() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39781);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return config.getModelType();
            }
        };
    }

    private void selectCalculator(ISpeedCalculatorConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 39794).isSupported) {
            return;
        }

        // Any type other than INTELLIGENT or AVERAGE, null included, falls through to the median
        // estimator.
        CalculatorConfig.CalculatorType type = config.getCalculatorType();

        if (type == CalculatorConfig.CalculatorType.INTELLIGENT) {
            setupIntelligent(config);
        } else {
            if (type == CalculatorConfig.CalculatorType.AVERAGE) {
                calculator.setEstimator(new AverageSpeedEstimator());
            } else {
                calculator.setEstimator(new MedianSpeedEstimator());
            }
        }
    }

    private void setupIntelligent(final ISpeedCalculatorConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 39800).isSupported) {
            return;
        }

        // Reuse an estimator that was prepared earlier, if there is one.
        if (PreloadedEstimator.Companion.hasEstimator()) {
            Object cached = PreloadedEstimator.Companion.getEstimator();
            // The cached object is applied only when it is a SpeedMonitor.Estimator; any other
            // object falls through to building a new FixedSpeedEstimator and starting a model.
            if (cached != null && cached instanceof SpeedMonitor.Estimator) {
                calculator.setEstimator((SpeedMonitor.Estimator) cached);
                // Records which controller received the preloaded estimator and marks it applied;
                // this path returns without creating or starting a model.
                PreloadedEstimator.Companion.setController(calculator);
                PreloadedEstimator.Companion.setApplied(true);
                return;
            }
        }

        // The callback captures config, so the parameter map is rebuilt from its current model
        // config each time the estimator asks for it.
        FixedSpeedEstimator estimator = new FixedSpeedEstimator(new FixedSpeedEstimator.Callback2() {
            @Override
            public Map build() {
                return SpeedCalculatorImpl.buildParams(config);
            }
        });
        calculator.setEstimator(estimator);
        // The estimator is installed on the controller before the model is created and started.
        SpeedModelFactory.getInstance().createModel(createModelConfig(config.getModelConfig())).start();
    }

    /**
     * Builds the parameter map handed to FixedSpeedEstimator. A model config with country, access
     * and signal values yields a three-entry map under the keys "country", "access" and "signal".
     * Without a model config the map is empty.
     */
    public static Map buildParams(ISpeedCalculatorConfig config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 39787);
        if (result.isSupported) {
            return (Map) result.result;
        }

        Map params = new HashMap<>();
        PredictorModelConfig model = config.getModelConfig();

        if (model == null) {
            return params;
        }

        params.put("country", model.getCountry());
        params.put("access", model.getAccess());
        params.put("signal", model.getSignal());
        return params;
    }

    @Override
    public void setSpeed(double speed) {
        if (PatchProxy.proxy(new Object[]{new Double(speed)}, this, changeQuickRedirect, false, 39795).isSupported) {
            return;
        }

        // Changes only the fixed speed; the estimator and capacity installed by setConfig stay as
        // they are.
        calculator.setFixedSpeed(speed);
    }

    @Override
    public void setSampleCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 39796).isSupported) {
            return;
        }

        calculator.setCapacity(count);
    }

    @Override
    public void setConfig(ISpeedCalculatorConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 39797).isSupported) {
            return;
        }

        // A null config leaves the controller untouched.
        if (config == null) {
            return;
        }

        // The fixed speed and capacity go onto the controller before selectCalculator installs the
        // estimator, so both are already in place when the new estimator is set.
        calculator.setFixedSpeed(config.getDefaultSpeed());
        calculator.setCapacity(config.getSampleCount());
        selectCalculator(config);
    }

    @Override
    public void addRecord(SpeedSample info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 39788).isSupported) {
            return;
        }

        if (info == null) {
            return;
        }

        // The sample's bits value is divided by 8 before it reaches the controller, so 16,000 is
        // recorded as 2,000; null samples are dropped above.
        calculator.addRecord(info.tag, info.bits / 8, info.duration);
    }

}
