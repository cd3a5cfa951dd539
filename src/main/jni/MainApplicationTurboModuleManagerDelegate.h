#pragma once

#include <ReactCommon/TurboModuleManagerDelegate.h>
#include <fbjni/fbjni.h>

#include <memory>
#include <string>

namespace facebook {
namespace react {

/** The native peer of com.pelrovan.apt.newarchitecture.modules.MainApplicationTurboModuleManagerDelegate. */
class MainApplicationTurboModuleManagerDelegate
    : public jni::HybridClass<MainApplicationTurboModuleManagerDelegate, TurboModuleManagerDelegate> {
 public:
  static constexpr auto kJavaDescriptor =
      "Lcom/pelrovan/apt/newarchitecture/modules/MainApplicationTurboModuleManagerDelegate;";

  static void registerNatives();

  std::shared_ptr<TurboModule> getTurboModule(
      const std::string &name, const std::shared_ptr<CallInvoker> &jsInvoker) override;
  std::shared_ptr<TurboModule> getTurboModule(
      const std::string &name, const JavaTurboModule::InitParams &params) override;

 private:
  friend HybridBase;

  static jni::local_ref<jhybriddata> initHybrid(jni::alias_ref<jhybridobject>);

  bool canCreateTurboModule(jni::alias_ref<jstring> moduleName);
};

} // namespace react
} // namespace facebook
