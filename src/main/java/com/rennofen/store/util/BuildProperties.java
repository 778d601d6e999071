/*
 * Loads the system build.prop file from the Android root directory into a Properties table and
 * offers lookups over it. load() is the only way to get an instance, so callers must handle the
 * IOException raised when the file cannot be opened or read. Each accessor then hands the call
 * straight to the loaded table.
 */
package com.rennofen.store.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 *  读取系统 build.prop 中的属性
 **/

public class BuildProperties {

  private final Properties properties;

  private BuildProperties() throws IOException {
    properties = new Properties();
    // 位于/system/build.prop
    properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
  }

  public static BuildProperties load() throws IOException {
    return new BuildProperties();
  }

  public boolean hasKey(final Object key) {
    return properties.containsKey(key);
  }

  public boolean hasValue(final Object value) {
    return properties.containsValue(value);
  }

  public Set<Object> keySet() {
    return properties.keySet();
  }

  public Enumeration<Object> keyEnumeration() {
    return properties.keys();
  }

  public int size() {
    return properties.size();
  }

  public Collection<Object> values() {
    return properties.values();
  }

  public Set<Map.Entry<Object, Object>> entrySet() {
    return properties.entrySet();
  }

  public boolean isEmpty() {
    return properties.isEmpty();
  }

  public String getProperty(final String name) {
    // Returns null when the key is absent, while getPropertyOrDefault returns the given fallback
    // instead.
    return properties.getProperty(name);
  }

  public String getPropertyOrDefault(final String name, final String defaultValue) {
    return properties.getProperty(name, defaultValue);
  }
}
