package br.com.mellero.base.impressao;

/**
 * Enum com os tipos possíveis de uma impressão do sistema
 */
public enum TipoImpressao {
  ORCAMENTO, NFE, BOLETO, RECIBO_CLIENTE, RECIBO_INTERNO, CARGA

}
