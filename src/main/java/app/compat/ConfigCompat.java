/*
 * Moves locale lists between Configuration objects, the process default and LocaleListHolder,
 * converting through a language-tag string each time rather than passing LocaleList objects
 * across.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import localization.LocaleListHolder;
import localization.PlatformLocales;

public abstract class ConfigCompat {
  public static LocaleListHolder fromConfiguration(Configuration _this) {
    return LocaleListHolder.forLanguageTags(_this.getLocales().toLanguageTags());
  }
  
  public static void copyLocaleIfChanged(Configuration base, Configuration newConfig, Configuration dest) {
    LocaleList current = base.getLocales();
    LocaleList updated = newConfig.getLocales();
    // dest changes only when the two lists differ; equal lists leave both its locales and its
    // locale field untouched.
    if (!current.equals(updated)) {
      dest.setLocales(updated);
      dest.locale = newConfig.locale;
    }
  }
  
  public static void applyLocales(Configuration configuration, LocaleListHolder localeList) {
    // Casts impl to PlatformLocales, so a holder backed by any other implementation throws
    // ClassCastException here and in setDefaultLocales.
    configuration.setLocales(LocaleList.forLanguageTags(((PlatformLocales) localeList.impl).localeList.toLanguageTags()));
  }
  
  public static void setDefaultLocales(LocaleListHolder locales) {
    LocaleList.setDefault(LocaleList.forLanguageTags(((PlatformLocales) locales.impl).localeList.toLanguageTags()));
  }
}
