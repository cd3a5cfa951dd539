/*
 * Configures the React Native host for the new architecture. It turns off developer support, loads
 * the JavaScript entry module named index and adds FullscreenPackage to the autolinked packages.
 * It also supplies a TurboModule delegate builder and a JSI package with one UIManager module
 * built on Fabric. The Fabric provider combines a ComponentFactory, filled with core and
 * application components, with the view managers from the host's ReactInstanceManager.
 */
package com.pelrovan.apt.newarchitecture;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JSIModuleProvider;
import com.facebook.react.bridge.JSIModuleSpec;
import com.facebook.react.bridge.JSIModuleType;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.fabric.CoreComponentsRegistry;
import com.facebook.react.fabric.FabricJSIModuleProvider;
import com.facebook.react.fabric.ReactNativeConfig;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.pelrovan.apt.FullscreenPackage;
import com.pelrovan.apt.newarchitecture.components.MainComponentsRegistry;
import com.pelrovan.apt.newarchitecture.modules.MainApplicationTurboModuleManagerDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link ReactNativeHost} that helps you load everything needed for running Fabric.
 */
public class MainApplicationReactNativeHost extends ReactNativeHost {

  public MainApplicationReactNativeHost(Application application) {
    super(application);
  }

  @Override
  public boolean getUseDeveloperSupport() {
    // Returning a constant false means the host never enables developer support, whatever the
    // build type.
    return false;
  }

  @Override
  protected List<ReactPackage> getPackages() {
    @SuppressWarnings("UnnecessaryLocalVariable")
    List<ReactPackage> packages = new PackageList(this).getPackages();
    // FullscreenPackage is appended after the autolinked packages, so it comes last in the list.
    packages.add(new FullscreenPackage());
    return packages;
  }

  @Override
  protected String getJSMainModuleName() {
    return "index";
  }

  @Override
  protected ReactPackageTurboModuleManagerDelegate.Builder
      getReactPackageTurboModuleManagerDelegateBuilder() {
    // Hands back the builder whose build method creates MainApplicationTurboModuleManagerDelegate
    // from the context and package list.
    return new MainApplicationTurboModuleManagerDelegate.Builder();
  }

  @Override
  protected JSIModulePackage getJSIModulePackage() {
    return new JSIModulePackage() {
      @Override
      public List<JSIModuleSpec> getJSIModules(
              final ReactApplicationContext reactApplicationContext,
              final JavaScriptContextHolder jsContext) {
        // Exactly one spec is added, so this package supplies only the UIManager module.
        final List<JSIModuleSpec> specs = new ArrayList<>();

        specs.add(
            new JSIModuleSpec() {
              @Override
              public JSIModuleType getJSIModuleType() {
                return JSIModuleType.UIManager;
              }

              @Override
              public JSIModuleProvider<UIManager> getJSIModuleProvider() {
                final ComponentFactory componentFactory = new ComponentFactory();
                // Core components are registered before the application's own, and both go into
                // the same factory that is passed on to Fabric.
                CoreComponentsRegistry.register(componentFactory);

                // Here we provide additional components implemented by the application.
                MainComponentsRegistry.register(componentFactory);

                final ReactInstanceManager reactInstanceManager =
                    getReactInstanceManager();

                // View managers are obtained from the instance manager for this application
                // context and wrapped in a registry for Fabric.
                ViewManagerRegistry viewManagerRegistry =
                        new ViewManagerRegistry(
                                reactInstanceManager.getOrCreateViewManagers(
                                        reactApplicationContext));

                // The provider uses the default React Native configuration, so no custom config
                // values are read.
                return new FabricJSIModuleProvider(
                    reactApplicationContext,
                    componentFactory,
                    ReactNativeConfig.DEFAULT_CONFIG,
                        viewManagerRegistry);
              }
            });
        return specs;
      }
    };
  }
}
