// Stand-in for Forge's DeferredRegister: entries are made when it joins the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(Map<String, T> registry, String modid,
        Collection<RegistryObject<? extends T>> getEntries) {
    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new ArrayList<>());
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(modid + ":" + name, supplier);
        getEntries.add(entry);
        return entry;
    }

    /**
     * Ignores the bus and creates every entry at once; Forge fills the entries only when its
     * registry event fires.
     */
    public void register(IEventBus modEventBus) {
        for (RegistryObject<? extends T> entry : getEntries) {
            registry.put(entry.getId(), entry.create());
        }
    }
}
