package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for each app; no layout here uses a
 * binding adapter that needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
