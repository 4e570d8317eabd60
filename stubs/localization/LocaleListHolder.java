// Stand-in for a library's locale list wrapper: impl holds the platform list.
package localization;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final Object impl;

    public LocaleListHolder(Object impl) {
        this.impl = impl;
    }

    public static LocaleListHolder forLanguageTags(String tags) {
        return new LocaleListHolder(new PlatformLocales(LocaleList.forLanguageTags(tags)));
    }
}
