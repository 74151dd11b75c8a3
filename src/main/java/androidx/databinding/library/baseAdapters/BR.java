package androidx.databinding.library.baseAdapters;

/**
 * The BR that the data-binding compiler generates for the adapters library, which its AAR lacks.
 */
public class BR {
    public static final int _all = 0;
}
