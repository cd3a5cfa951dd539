#include "MainComponentsRegistry.h"

#include <CoreComponentsRegistry.h>
#include <react/renderer/components/rncore/ComponentDescriptors.h>

namespace facebook {
namespace react {

jni::local_ref<MainComponentsRegistry::jhybriddata> MainComponentsRegistry::initHybrid(
    jni::alias_ref<jhybridobject>, ComponentFactory *delegate) {
  delegate->buildRegistryFunction = [](EventDispatcher::Weak const &eventDispatcher,
                                       ContextContainer::Shared const &contextContainer) {
    // The app has no components of its own beside React Native's core components.
    auto registry = CoreComponentsRegistry::sharedProviderRegistry()
                        ->createComponentDescriptorRegistry({eventDispatcher, contextContainer});
    std::const_pointer_cast<ComponentDescriptorRegistry>(registry)->setFallbackComponentDescriptor(
        std::make_shared<UnimplementedNativeViewComponentDescriptor>(
            ComponentDescriptorParameters{eventDispatcher, contextContainer, nullptr}));
    return registry;
  };
  return makeCxxInstance();
}

void MainComponentsRegistry::registerNatives() {
  registerHybrid({makeNativeMethod("initHybrid", MainComponentsRegistry::initHybrid)});
}

} // namespace react
} // namespace facebook
