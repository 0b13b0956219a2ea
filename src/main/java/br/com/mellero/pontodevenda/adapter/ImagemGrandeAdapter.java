package br.com.mellero.pontodevenda.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Classe Adapter que exibe imagens ocupando toda a largura da lista.
 */
public class ImagemGrandeAdapter extends RecyclerView.Adapter<ImagemGrandeAdapter.RecyclerViewHolder> {

    /**
     * Lista com as imagens que serão exibidas no recycler.
     */
    private List<Bitmap> imagens;
    private Activity activity;

    /**
     * Construtor recebe a activity e a lista de imagens que devem ser exibidas.
     *
     * @param imagens  Lista de imagens que serão exibidas em uma lista.
     */
    public ImagemGrandeAdapter(Activity activity, List<Bitmap> imagens) {
        this.imagens = imagens;
        this.activity = activity;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are created in code, with no layout resource.
        ImageView imageView = new ImageView(activity);

        // The full width plus adjustViewBounds makes the height follow the bitmap's aspect ratio.
        // For example, a 400x200 image shown in a 1080 px wide list is about 540 px tall.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(lp);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return new RecyclerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        holder.imageView.setImageBitmap(imagens.get(position));
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty. onBindViewHolder is then never called, so it does not
        // recheck for null.
        return imagens != null ? imagens.size() : 0;
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        // Representa um item que será mostrado na lista renderizada.
        public ImageView imageView;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            //Fazendo com os componentes na tela estejam relacionados.
            imageView = (ImageView) itemView;
        }
    }
}
