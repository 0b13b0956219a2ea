package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for ProtNFe complex type.
 */
@XmlType(name = "ProtNFe")
public class ProtNFe {
}
