// Stand-in for Cloth Config's AutoConfig: registered configs and their text config screen.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> type, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializer) {
        ConfigHolder<T> holder = new ConfigHolder<>(serializer.apply(type.getAnnotation(Config.class), type));
        HOLDERS.put(type, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) {
        return (ConfigHolder<T>) HOLDERS.get(type);
    }

    public static Supplier<class_437> getConfigScreen(Class<? extends ConfigData> type, class_437 parent) {
        return () -> new ConfigScreen(getConfigHolder(type), parent);
    }

    /** Lists each field under its category with its value's toString(); `click FIELD` and `done`. */
    static class ConfigScreen extends class_437 {
        private final ConfigHolder<?> holder;
        private final class_437 parent;

        ConfigScreen(ConfigHolder<?> holder, class_437 parent) {
            super(holder.getConfig().getClass().getAnnotation(Config.class).name() + " config");
            this.holder = holder;
            this.parent = parent;
        }

        @Override
        public String render() {
            StringBuilder text = new StringBuilder(title);
            String category = null;
            try {
                for (Field field : holder.getConfig().getClass().getFields()) {
                    String fieldCategory = field.getAnnotation(ConfigEntry.Category.class).value();
                    if (!fieldCategory.equals(category)) text.append("\n  ").append(category = fieldCategory).append(':');
                    text.append("\n    ").append(field.getName()).append(": ").append(field.get(holder.getConfig()));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return text.toString();
        }

        @Override
        public boolean input(String line) {
            if (line.equals("done")) {
                holder.save();
                class_310.method_1551().method_1507(parent);
                return true;
            }
            if (!line.startsWith("click ")) return false;
            try {
                Field field = holder.getConfig().getClass().getField(line.substring(6));
                if (field.getAnnotation(ConfigEntry.Gui.EnumHandler.class) == null) return false;
                Object[] constants = field.getType().getEnumConstants();
                field.set(holder.getConfig(), constants[(((Enum<?>) field.get(holder.getConfig())).ordinal() + 1) % constants.length]);
            } catch (NoSuchFieldException e) {
                return false;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            System.out.println("[screen] " + render());
            return true;
        }
    }
}
