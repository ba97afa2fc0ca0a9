package emitters;

/** Supplies the scope an Emitter's work runs in. */
public interface ScopeProvider {
}
