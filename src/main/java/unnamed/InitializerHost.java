package unnamed;

/** Owner of the init tasks. */
public interface InitializerHost {
}
