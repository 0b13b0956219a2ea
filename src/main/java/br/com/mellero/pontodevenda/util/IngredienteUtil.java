/*
 * Builds the order note for a budget product by comparing the ingredients chosen for it with the
 * product's default ingredients. Chosen ones missing from the defaults become an add list, whose
 * descriptions are read from the Room database. Defaults missing from the choices become a remove
 * list. Both lists are joined into one text.
 */
package br.com.mellero.pontodevenda.util;

import android.content.Context;

import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.IngredienteProdutoOrcamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.ArrayList;
import java.util.List;

public class IngredienteUtil {

    /**
     * Returns an empty string when the choices match the defaults. Example: defaults Cheese and
     * Tomato with choices Cheese and Bacon gives "Retirar: Tomato - Adicionar: Bacon".
     */
    public static String geraObservacoes(Context contexto, ProdutoOrcamento produtoOrcamento){
        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);

        //Busca os não padrão para adicionar
        List<IngredienteProdutoOrcamento> ingredientesSelecionados = new ArrayList<>(produtoOrcamento.getIngredienteProdutoOrcamentoList());
        List<Ingrediente> ingredientes = produtoOrcamento.getProduto().getIngredientes();
        for (Ingrediente ingrediente : ingredientes) {
            for (IngredienteProdutoOrcamento ingredienteProdutoOrcamento : ingredientesSelecionados) {
                if(ingrediente.getId().equals(ingredienteProdutoOrcamento.getIdIngrediente())){
                    // Each default ingredient removes at most one matching choice, so a choice
                    // listed twice leaves one extra. The break stops the loop right after the
                    // removal, so the iterator is not used again on the changed list.
                    ingredientesSelecionados.remove(ingredienteProdutoOrcamento);
                    break;
                }
            }
        }
        List<String> adicionar = new ArrayList<>();
        for (IngredienteProdutoOrcamento ingredienteProdutoOrcamento : ingredientesSelecionados) {
            // Each remaining id needs a row in the database, since the description comes from that
            // row rather than from the choice.
            adicionar.add(db.ingredienteDAO().get(ingredienteProdutoOrcamento.getIdIngrediente()).getDescricao());
        }

        //Busca os padrão não selecionados na variação para remover
        ingredientesSelecionados = new ArrayList<>(produtoOrcamento.getIngredienteProdutoOrcamentoList());
        // Copied here, unlike in the first pass, because this pass removes entries from the
        // default list.
        ingredientes = new ArrayList<>(produtoOrcamento.getProduto().getIngredientes());
        for (IngredienteProdutoOrcamento ingredienteProdutoOrcamento : ingredientesSelecionados) {
            for (Ingrediente ingrediente : ingredientes) {
                if(ingredienteProdutoOrcamento.getIdIngrediente().equals(ingrediente.getId())){
                    ingredientes.remove(ingrediente);
                    break;
                }
            }
        }
        List<String> remover = new ArrayList<>();
        for (Ingrediente ingrediente : ingredientes) {
            remover.add(ingrediente.getDescricao());
        }

        String observacao = "";

        if(!remover.isEmpty()){
            observacao = "Retirar: ";
            for (String ingrediente : remover) {
                observacao += ingrediente + " / ";
            }
            // Cuts the trailing " / " separator, three characters, that the loop leaves after the
            // last name.
            observacao = observacao.substring(0, observacao.length()-3);
        }

        if(!adicionar.isEmpty()){
            // The dash goes in only when a remove part already comes before the add part.
            if(observacao.isEmpty())
                observacao = "Adicionar: ";
            else
                observacao += " - Adicionar: ";
            for (String ingrediente : adicionar) {
                observacao += ingrediente + " / ";
            }
            observacao = observacao.substring(0, observacao.length()-3);
        }

        return observacao;
    }
}
