package x7;

/** Takes an element ({@code e}), the library's own step. */
public interface m_2 {
    void e(l_2 element);
}
