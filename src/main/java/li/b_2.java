package li;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/** Told when a download or a PDF load failed ({@code b}). */
public interface b_2 extends OnErrorListener {
    void b();

    @Override
    default void onError(Throwable t) {
        b();
    }
}
