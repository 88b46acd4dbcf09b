/*
 * Builds the request inputs for two debt queries, one web-service entry and one MIC entry, from a
 * shared debit filter, and tracks page positions so either query can resume on later pages.
 * obtenerEntradaCalipso and obtenerEntradaMic translate the filter into each request.
 * setPuntoDeInicio is then called with both requests to attach a start position: the fresh start
 * markers for page one, or the end marker stored for a neighbouring page. It also drops stored
 * markers for pages past the current one. This class only reads and removes map entries; new
 * entries arrive through the map getters and setters.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionFactura;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionPaginadoDebito;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.Cliente;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoDebito;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDebitoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.info.InfoPaginaCalipsoDebito;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.info.InfoPaginaMicDebito;

import java.io.Serializable;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page counters used here (paginaActual, totalPaginas, cantPorPagina, totalRegistros,
 * cantRegistrosMostrados) and the inhabilitarAnt/Sig flags are inherited from ControlPaginacion.
 */
public class DebitosControlPaginacion extends ControlPaginacion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Per-source totals; this class only stores them through the accessors and never computes
     * them.
     */
    private int totalCalipso;
    private int totalMic;

    private ConfCobroDebitoFiltro filtro;
    /**
     * Keyed by page number; each value's getFin() is the position where that page ended, which
     * setPuntoDeInicio uses as the start of the following page.
     */
    private Map<Integer, InfoPaginaCalipsoDebito> infoPaginaCalipso;
    private Map<Integer, InfoPaginaMicDebito> infoPaginaMic;
    /**
     * Start markers used whenever no stored page end applies, i.e. for page one; each asks for 80
     * records and carries no position.
     */
    private InformacionParaPaginadoDebito inicioCalipso;
    private MicInformacionPaginadoDebito inicioMic;

    public DebitosControlPaginacion() {
        this.totalCalipso = 0;
        this.totalMic = 0;
        // The page size of 80 is repeated in limpiarPaginado and in both reiniciar methods, so
        // changing it means changing all of them.
        this.cantPorPagina = 80;
        this.infoPaginaCalipso = new HashMap<Integer, InfoPaginaCalipsoDebito>();
        this.infoPaginaMic = new HashMap<Integer, InfoPaginaMicDebito>();
        this.inicioCalipso = this.reiniciarInformacionPaginadoCalipso();
        this.inicioMic = this.reiniciarInformacionPaginadoMIC();
        this.filtro = new ConfCobroDebitoFiltro();
    }

    /**
     * Constructor con parametros
     * 
     * @param filtroInicial
     */
    public DebitosControlPaginacion(ConfCobroDebitoFiltro filtroInicial) {
        this.totalCalipso = 0;
        this.totalMic = 0;
        this.cantPorPagina = 80;
        this.infoPaginaCalipso = new HashMap<Integer, InfoPaginaCalipsoDebito>();
        this.infoPaginaMic = new HashMap<Integer, InfoPaginaMicDebito>();
        this.inicioCalipso = this.reiniciarInformacionPaginadoCalipso();
        this.inicioMic = this.reiniciarInformacionPaginadoMIC();
        // The filter is kept as given; obtenerEntradaCalipso and obtenerEntradaMic dereference it
        // at once, so it must not be null before they run.
        this.filtro = filtroInicial;
    }

    /**
     * Resetea los valores de paginado segun un nuevo filtro.
     * 
     * @param nuevoFiltro
     */
    public void limpiarPaginado(ConfCobroDebitoFiltro nuevoFiltro) {
        // Only the counters and filter are reset; the page maps and start markers are kept, and
        // setPuntoDeInicio later prunes map entries above paginaActual.
        this.paginaActual = 1;
        this.totalPaginas = 0;
        this.cantPorPagina = 80;
        this.totalRegistros = 0;
        this.cantRegistrosMostrados = 0;
        this.filtro = nuevoFiltro;
    }

    /**
     * Setea el nuevo rango a paginar.
     * 
     * @return
     */
    public InformacionParaPaginadoDebito reiniciarInformacionPaginadoCalipso() {
        InformacionParaPaginadoDebito infoPagCalipso = new InformacionParaPaginadoDebito();
        // Builds a fresh start marker that holds only the record count, 80, as a BigInteger.
        infoPagCalipso.setCantidadDeRegistrosARetornar(new BigInteger(String.valueOf(80)));

        return infoPagCalipso;
    }

    /**
     * Setea el nuevo rango a paginar.
     * 
     * @return
     */
    public MicInformacionPaginadoDebito reiniciarInformacionPaginadoMIC() {
        MicInformacionPaginadoDebito infoPagMic = new MicInformacionPaginadoDebito();
        infoPagMic.setCantidadRegistrosARetornar(80);

        return infoPagMic;
    }

    /**
     * @return Entrada para CALIPSO
     */
    public EntradaCalipsoDeudaWS obtenerEntradaCalipso() {
        EntradaCalipsoDeudaWS eEntrada = new EntradaCalipsoDeudaWS();
        try {
            // Client ids are comma separated; blank entries and entries longer than 10 characters
            // are skipped, e.g. "123, ,12345678901" yields only 123. An entry that is not numeric
            // throws NumberFormatException, which the ParseException handler below does not catch.
            String[] idsClientes = this.filtro.getIdsClientes().trim().split(",");
            Cliente cliente = null;

            for (String idCliente : idsClientes) {
                if (!idCliente.trim().isEmpty() && idCliente.trim().length() <= 10) {
                    cliente = new Cliente();
                    cliente.setIdClienteLegado(new BigInteger(idCliente.trim()));

                    eEntrada.getListaClientes().add(cliente);
                }
            }

            IdDocumento idDocumento = new IdDocumento();
            if (!Validaciones.isNullOrEmpty(this.filtro.getTipoDoc())) {
                // A DUC type is sent as TOD in this request; any other non-empty type is looked up
                // by enum name.
                if (!TipoComprobanteEnum.DUC.name().equalsIgnoreCase(this.filtro.getTipoDoc())) {
                    idDocumento.setTipoComprobante(TipoComprobanteEnum.getEnumByName((this.filtro.getTipoDoc())));
                } else {
                    idDocumento.setTipoComprobante(TipoComprobanteEnum.TOD);
                }
            } else {
                idDocumento.setTipoComprobante(TipoComprobanteEnum.TOD);
            }

            // The trimmed number is set as typed first, so it is still sent when it does not match
            // the three-part format checked next.
            if (!Validaciones.isNullOrEmpty(this.getFiltro().getNroDoc())) {
                idDocumento.setNumeroComprobante(this.getFiltro().getNroDoc().trim());
            }

            if (!Validaciones.isNullOrEmpty(this.getFiltro().getNroDoc())) {
                String nroDoc = this.getFiltro().getNroDoc().trim();
                // When the validator accepts it, the number is split on dashes into class, branch
                // and number, overwriting the raw value. For example, if A-0001-00012345 is
                // accepted, it gives class A, branch 0001 and number 00012345.
                if (Validaciones.validarNroDocumentoDebitosCalipso(nroDoc)) {

                    idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(nroDoc.split("-") [0]));
                    idDocumento.setSucursalComprobante(nroDoc.split("-") [1]);
                    idDocumento.setNumeroComprobante(nroDoc.split("-") [2]);
                }
            }

            eEntrada.setIdDocumento(idDocumento);

            // Enumerador TOD cuando no se envia moneda
            if (!Validaciones.isNullOrEmpty(this.filtro.getMoneda())) {
                eEntrada.setMoneda(MonedaEnum.getEnumBySigla((this.filtro.getMoneda())));
            } else {
                eEntrada.setMoneda(MonedaEnum.TOD);
            }

            // The agreement is sent only when isNumeric accepts it, so a blank or non-numeric
            // value leaves it unset.
            if (Validaciones.isNumeric(this.getFiltro().getAcuerdoFac())) {
                eEntrada.setAcuerdo(new BigInteger(this.getFiltro().getAcuerdoFac().trim()));
            }

            if (!Validaciones.isNullOrEmpty(this.filtro.getVencDesde())) {
                eEntrada.setFechaVencimientoDesde(Utilidad.parseDatePickerString(this.filtro.getVencDesde().trim()));
            }
            if (!Validaciones.isNullOrEmpty(this.filtro.getVencHasta())) {
                eEntrada.setFechaVencimientoHasta(Utilidad.parseDatePickerString(this.filtro.getVencHasta().trim()));
            }

            // Unlike the due dates, a lone dash also counts as absent here, and the value is
            // parsed without trimming.
            if (!Validaciones.isNullEmptyOrDash(this.filtro.getFechaTipoCambio())) {
                eEntrada.setFechaCotizacion(Utilidad.parseDatePickerString((this.filtro.getFechaTipoCambio())));
            }

        } catch (ParseException e) {
            Traza.error(this.getClass(), "Error al parsear fecha", e);
        }

        return eEntrada;
    }

    /**
     * @return Entrada para MIC
     */
    public MicConsultaDeudaEntrada obtenerEntradaMic() {
        MicConsultaDeudaEntrada eEntrada = new MicConsultaDeudaEntrada();

        try {
            // Uses the same client-id rules as the other request, but the ids are added as plain
            // BigIntegers.
            String[] idsClientes = this.filtro.getIdsClientes().trim().split(",");

            for (String idCliente : idsClientes) {
                if (!idCliente.trim().isEmpty() && idCliente.trim().length() <= 10) {
                    eEntrada.getListaClientes().add(new BigInteger(idCliente.trim()));
                }
            }

            eEntrada.setInformacionFactura(new MicInformacionFactura());
            if (!Validaciones.isNullOrEmpty(this.filtro.getTipoDoc())) {
                // Unlike the other request, DUC is not mapped to TOD here; the type name is looked
                // up as is.
                eEntrada.getInformacionFactura().setTipoComprobante(TipoComprobanteEnum.getEnumByName((this.filtro.getTipoDoc())));
            } else {
                eEntrada.getInformacionFactura().setTipoComprobante(TipoComprobanteEnum.TOD);
            }

            // Number parsing is skipped for DUC documents. The three-part and two-part formats are
            // checked independently, each filling the class, branch and number fields it has.
            if (!TipoComprobanteEnum.DUC.name().equalsIgnoreCase(this.filtro.getTipoDoc()) && !Validaciones.isNullOrEmpty(this.getFiltro().getNroDoc())) {
                String nroDoc = this.getFiltro().getNroDoc().trim();
                if (Validaciones.validarNroDocumentoMIC_1_debitos(nroDoc)) {
                    eEntrada.getInformacionFactura().setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(nroDoc.split("-") [0]));
                    eEntrada.getInformacionFactura().setSucursalComprobante(nroDoc.split("-") [1]);
                    eEntrada.getInformacionFactura().setNumeroComprobante(nroDoc.split("-") [2]);
                }
                if (Validaciones.validarNroDocumentoMIC_2_debitos(nroDoc)) {
                    eEntrada.getInformacionFactura().setSucursalComprobante(nroDoc.split("-") [0]);
                    eEntrada.getInformacionFactura().setNumeroComprobante(nroDoc.split("-") [1]);
                }
            }

            // If nroDoc passes the DUC validator below, it replaces this explicit reference, so
            // nroDoc takes precedence.
            if (!Validaciones.isNullOrEmpty(this.getFiltro().getRefMIC())) {
                eEntrada.getInformacionFactura().setNumeroReferenciaMIC(this.getFiltro().getRefMIC().trim());
            }
            // En el nro documento puede venir informado el numero de la referencia MIC
            if (!Validaciones.isNullOrEmpty(this.getFiltro().getNroDoc()) && Validaciones.validarNroDocumentoDuc(this.getFiltro().getNroDoc().trim())) {
                eEntrada.getInformacionFactura().setNumeroReferenciaMIC(this.getFiltro().getNroDoc().trim());
            }

            if (Validaciones.isNumeric(this.getFiltro().getAcuerdoFac())) {
                eEntrada.getInformacionFactura().setAcuerdo(new BigInteger(this.getFiltro().getAcuerdoFac().trim()));
            }

            if (!Validaciones.isNullOrEmpty(this.filtro.getVencDesde())) {
                eEntrada.getInformacionFactura().setFechaVencimientoDesde(Utilidad.parseDatePickerString(this.filtro.getVencDesde().trim()));
            }
            if (!Validaciones.isNullOrEmpty(this.filtro.getVencHasta())) {
                eEntrada.getInformacionFactura().setFechaVencimientoHasta(Utilidad.parseDatePickerString(this.filtro.getVencHasta().trim()));
            }

        } catch (ParseException e) {
            Traza.error(this.getClass(), "Error al parsear fecha", e);
        }

        return eEntrada;
    }

    /**
     * Establece el punto de inicio para la entrada del nuevo paginado
     *
     * @param accion
     * @param entradaCalipso
     * @param entradaMic
     */
    public void setPuntoDeInicio(String accion, EntradaCalipsoDeudaWS entradaCalipso, MicConsultaDeudaEntrada entradaMic) {
        // Both requests first get the page-one markers; this stays the start for any action other
        // than "ant" and "stge".
        entradaCalipso.setInformacionParaPaginado(this.inicioCalipso);
        entradaMic.setInformacionPaginado(this.inicioMic);

        // "ant" moves back one page and starts from the end of the page before the new current
        // page. For example, from page 3 it moves to 2 and uses entry 1's end. Landing on page 1
        // keeps the start markers.
        if ("ant".equals(accion)) {
            this.paginaActual--;
            if (this.paginaActual > 1) {
                entradaCalipso.setInformacionParaPaginado(this.infoPaginaCalipso.get(this.paginaActual - 1).getFin());
                entradaMic.setInformacionPaginado(this.infoPaginaMic.get(this.paginaActual - 1).getFin());
            }
        } else if ("stge".equals(accion)) {
            // "stge" starts from the end of the current page and then advances, capped at
            // totalPaginas. For example, on page 2 of 5 it uses entry 2's end and moves to page 3.
            // The entry for the current page must exist, otherwise getFin() throws a
            // NullPointerException.
            entradaCalipso.setInformacionParaPaginado(this.infoPaginaCalipso.get(this.paginaActual).getFin());
            entradaMic.setInformacionPaginado(this.infoPaginaMic.get(this.paginaActual).getFin());
            if (this.paginaActual < this.totalPaginas) {
                this.paginaActual++;
            }
        }

        // Entries for pages after the current one are discarded so they can be recorded again. The
        // keys are copied into a separate list first so that removing them does not modify the map
        // while its key set is being iterated.
        List<Integer> keyList = new ArrayList<Integer>();
        keyList.addAll(this.infoPaginaCalipso.keySet());
        Collections.sort(keyList);
        for (Integer pag : keyList) {
            if (this.paginaActual < pag) {
                this.infoPaginaCalipso.remove(pag);
            }
        }

        // Same pruning for the MIC map, so both maps keep the same page range.
        keyList = new ArrayList<Integer>();
        keyList.addAll(this.infoPaginaMic.keySet());
        Collections.sort(keyList);
        for (Integer pag : keyList) {
            if (this.paginaActual < pag) {
                this.infoPaginaMic.remove(pag);
            }
        }
    }

    @Override
    public DebitosControlPaginacion clone() {
        // The copy gets a cloned filter and the counters and flags only. Its page maps start
        // empty, its start markers are fresh 80-record markers, and both totals are zero.
        DebitosControlPaginacion clone = new DebitosControlPaginacion();
        clone.setFiltro(this.filtro.clone());
        clone.setPaginaActual(this.paginaActual);
        clone.setTotalPaginas(this.totalPaginas);

        clone.setCantPorPagina(this.cantPorPagina);
        clone.setTotalRegistros(this.totalRegistros);
        clone.setCantRegistrosMostrados(this.cantRegistrosMostrados);
        clone.setInhabilitarAnt(this.inhabilitarAnt);
        clone.setInhabilitarSig(this.inhabilitarSig);

        return clone;
    }

    // ------------------------------------------------------------------------
    // Getters y Setters
    // ------------------------------------------------------------------------

    public ConfCobroDebitoFiltro getFiltro() {
        return this.filtro;
    }

    public void setFiltro(ConfCobroDebitoFiltro nuevoFiltro) {
        this.filtro = nuevoFiltro;
    }

    /**
     * Returns the map held in the field itself, so entries a caller adds here are the ones
     * setPuntoDeInicio reads and prunes.
     */
    public Map<Integer, InfoPaginaCalipsoDebito> getInfoPaginaCalipso() {
        return this.infoPaginaCalipso;
    }

    public void setInfoPaginaCalipso(Map<Integer, InfoPaginaCalipsoDebito> nuevaInfoPaginaCalipso) {
        this.infoPaginaCalipso = nuevaInfoPaginaCalipso;
    }

    public Map<Integer, InfoPaginaMicDebito> getInfoPaginaMic() {
        return this.infoPaginaMic;
    }

    public void setInfoPaginaMic(Map<Integer, InfoPaginaMicDebito> nuevaInfoPaginaMic) {
        this.infoPaginaMic = nuevaInfoPaginaMic;
    }

    public InformacionParaPaginadoDebito getInicioCalipso() {
        return this.inicioCalipso;
    }

    public void setInicioCalipso(InformacionParaPaginadoDebito nuevoInicioCalipso) {
        this.inicioCalipso = nuevoInicioCalipso;
    }

    public MicInformacionPaginadoDebito getInicioMic() {
        return this.inicioMic;
    }

    public void setInicioMic(MicInformacionPaginadoDebito nuevoInicioMic) {
        this.inicioMic = nuevoInicioMic;
    }

    /**
     * Not used by any paging logic in this class.
     */
    public int getTotalCalipso() {
        return this.totalCalipso;
    }

    public void setTotalCalipso(int nuevoTotalCalipso) {
        this.totalCalipso = nuevoTotalCalipso;
    }

    public int getTotalMic() {
        return this.totalMic;
    }

    public void setTotalMic(int nuevoTotalMic) {
        this.totalMic = nuevoTotalMic;
    }

}
