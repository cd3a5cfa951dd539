#pragma once

#include <ComponentFactory.h>
#include <fbjni/fbjni.h>

namespace facebook {
namespace react {

/** The native peer of com.pelrovan.apt.newarchitecture.components.MainComponentsRegistry. */
class MainComponentsRegistry : public jni::HybridClass<MainComponentsRegistry> {
 public:
  constexpr static auto kJavaDescriptor =
      "Lcom/pelrovan/apt/newarchitecture/components/MainComponentsRegistry;";

  static void registerNatives();

 private:
  friend HybridBase;

  static jni::local_ref<jhybriddata> initHybrid(
      jni::alias_ref<jhybridobject>, ComponentFactory *delegate);
};

} // namespace react
} // namespace facebook
