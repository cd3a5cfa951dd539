#include "MainApplicationTurboModuleManagerDelegate.h"

#include <rncore.h>

namespace facebook {
namespace react {

jni::local_ref<MainApplicationTurboModuleManagerDelegate::jhybriddata>
MainApplicationTurboModuleManagerDelegate::initHybrid(jni::alias_ref<jhybridobject>) {
  return makeCxxInstance();
}

void MainApplicationTurboModuleManagerDelegate::registerNatives() {
  registerHybrid({
      makeNativeMethod("initHybrid", MainApplicationTurboModuleManagerDelegate::initHybrid),
      makeNativeMethod(
          "canCreateTurboModule", MainApplicationTurboModuleManagerDelegate::canCreateTurboModule),
  });
}

std::shared_ptr<TurboModule> MainApplicationTurboModuleManagerDelegate::getTurboModule(
    const std::string &name, const std::shared_ptr<CallInvoker> &jsInvoker) {
  // The app has no C++ TurboModules of its own.
  return nullptr;
}

std::shared_ptr<TurboModule> MainApplicationTurboModuleManagerDelegate::getTurboModule(
    const std::string &name, const JavaTurboModule::InitParams &params) {
  // The app has no Java TurboModule specs of its own: React Native's core provider answers.
  return rncore_ModuleProvider(name, params);
}

bool MainApplicationTurboModuleManagerDelegate::canCreateTurboModule(
    jni::alias_ref<jstring> moduleName) {
  auto name = moduleName->toStdString();
  JavaTurboModule::InitParams params;
  params.moduleName = name;
  return getTurboModule(name, nullptr) != nullptr || getTurboModule(name, params) != nullptr;
}

} // namespace react
} // namespace facebook
