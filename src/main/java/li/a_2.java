package li;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/** Told when a download or a PDF load finished ({@code y}). */
public interface a_2 extends OnLoadCompleteListener {
    void y();

    @Override
    default void loadComplete(int nbPages) {
        y();
    }
}
