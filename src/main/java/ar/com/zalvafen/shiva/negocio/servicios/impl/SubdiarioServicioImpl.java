/*
 * Builds the monthly collections subdiary as a fixed-width text report and writes it to a file.
 * generarSubdiario turns the month argument into a closing date, asks generarMatriz for that
 * period's records grouped by day, and lays them out in pages of 21 lines, each page preceded by a
 * header block. armarLineaFactura formats one record per line. As a side effect it flips the sign
 * of some amounts and normalizes the currency code on the record, so it must run before that
 * record is added to the totals. The pesos and dollar grand totals close the report, and the text
 * goes to a file named after the closing date, in the directory set by the
 * batch.directorio.subdiario property.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.batch.bean.SubdiarioBatch;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ISubdiarioServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroDao;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * La Clase SubdiarioServicioImpl.java.
 * 
 * Implementación Servicio para Subdiario
 * 
 */
public class SubdiarioServicioImpl implements ISubdiarioServicio {
  
  /**
   * Supplies the report's records through listarCobrosParaSubdiario, called from generarMatriz.
   */
  @Autowired
  ICobroImputacionServicio cobroServicio;
  
  @Autowired
  IDescobroServicio descobroServicio;

  @Autowired
  IGenericoDao genericoDao;

  @Autowired
  IParametroDao parametroDao;
  
  // Constantes correspondientes a la mascara de pantalla
  private static final String ESPACIOS_1 = "                                                                                    ";
  /**
   * Runs of blanks that pad the header rows so their titles and the page label sit at fixed
   * columns of the printed page.
   */
  private static final String ESPACIOS_2 = "                                                                                ";
  private static final String ESPACIOS_3 = "                                                             ";
  private static final String ESPACIOS_4 = "                                                                                 ";
  private static final String ESPACIOS_5 = "                                                                                                                     ";
  private static final String ESPACIOS_6 = "                                                                                                                                         ";
    
  /**
   * First header row; it ends with a line separator, while the address row built in
   * generarSubdiario continues on the same row with the print date.
   */
  private static final String LINEA_1 = ESPACIOS_1 + "TELECOM ARGENTINA S.A." + System.lineSeparator();
  private static final String LINEA_2 = ESPACIOS_2 + "A.M. de Justo 50 (1107) C.A.B.A" + ESPACIOS_3;
  private static final String LINEA_3 = ESPACIOS_4 + "SUBDIARIO DE COBRANZAS SHIVA" + System.lineSeparator();
  /**
   * {0} and {1} are filled by Utilidad.reemplazarMensajes with the first and the last processing
   * date shown on the page.
   */
  private static final String LINEA_4 = "Fecha Sistema Desde: {0}  Fecha Sistema Hasta: {1}";
  /**
   * Label of the final totals row; the pesos and dollar totals are appended after it, padded to 20
   * and 23 characters.
   */
  private static final String LINEA_5 = "TOTAL GRAL" + ESPACIOS_6;
  private static final String PAGINA = "Página: {0}" + System.lineSeparator();
  private static final String FECHA = "Fecha: {0}" + System.lineSeparator();
  private static final String FECHA_SISTEMA = "Fecha Sistema: {0}" + System.lineSeparator();
  /**
   * Column titles, written once at the top of each page and counted as one of the page's 21 lines.
   */
  private static final String CABECERA = "Id de Transacción Nro. Rec/Nota Reemb Tipo Op. Tipo Doc. Nro. Doc."
      + "         Nro. Cliente Razón Social                                            U.M."
      + "    Importe Cobrado    Importe Cobrado U$S    Fecha Cobro Of. Cobro" + System.lineSeparator();
  private static final String SEPARADOR_COLUMNAS = " " ;
  private static String EXT_ARCH = ".txt";
  /**
   * The report file name is this prefix plus the closing date in AAAAMMDD form plus EXT_ARCH.
   */
  private static String NOMBRE_ARCHIVO = "SHIVA.SubdiarioCobranza.";
  
  /*
   * (non-Javadoc)
   *
   * @see ar.com.zalvafen.shiva.negocio.servicios.ISubdiarioServicio#generarSubdiario(java.lang.String)
   */
  @Override
  public void generarSubdiario(String fechaProcesamiento) throws NegocioExcepcion {
    
    GregorianCalendar fechaUltimoDiaMes = new GregorianCalendar();
    try {
      // A ParseException from the month argument is rethrown as NegocioExcepcion, so nothing is
      // written for an unparsable argument.
      fechaUltimoDiaMes.setTime(Utilidad.parseMesAnioBarraString(fechaProcesamiento));
    } catch (ParseException e) {
      throw new NegocioExcepcion(e.getMessage(), e);
    }
    // Calendar.roll changes only the day field and wraps inside the same month, so a date on day 1
    // becomes the last day of that same month; for example 1 April rolls to 30 April, not to 31
    // March.
    fechaUltimoDiaMes.roll(Calendar.DAY_OF_MONTH, -1);
    // Records are keyed by their processing day, and TreeMap iterates the days in ascending order,
    // which gives the report its chronological order.
    TreeMap<GregorianCalendar, List<SubdiarioBatch>> map = generarMatriz(fechaUltimoDiaMes);
    String contenido = "";
    int contPaginas = 1;
    Iterator<GregorianCalendar> iteradorFecha = map.keySet().iterator();
    String cuerpo = "";
    // Lines already placed on the current page; the page is closed when this reaches 21.
    int contLineas = 0;
    BigDecimal total = new BigDecimal(0);
    BigDecimal totalDolares = new BigDecimal(0);
    // First processing date on the current page, reset to null after each page so the next page
    // takes its own start date.
    String fechaDesde = null;
    GregorianCalendar fechaSistema = null;
    while (iteradorFecha.hasNext()) {
      fechaSistema = iteradorFecha.next();
      // One day's records may span several pages: each pass of the loop below writes the date line
      // again, so a day that continues on a new page repeats its date there.
      Iterator<SubdiarioBatch> iteradorFactura = map.get(fechaSistema).iterator();
      while (iteradorFactura.hasNext()) {
        if (Validaciones.isObjectNull(fechaDesde)) {
          fechaDesde = Utilidad.formatDatePicker(fechaSistema.getTime());
        }
        cuerpo = cuerpo + Utilidad.reemplazarMensajes(FECHA_SISTEMA, Utilidad.formatDatePicker(fechaSistema.getTime()))
            + System.lineSeparator();
        // Only the first date block on a page gets the column titles; later days on the same page
        // continue below them.
        if (contLineas == 0) {
          cuerpo = cuerpo + CABECERA;
          contLineas++;
        }
        contLineas += 2; // renglón de fecha sistema y renglón en blanco
        // Worked example: a fresh page with a 30-record day counts 1 for the titles plus 2 for the
        // date, so 18 records fill it to 21. The remaining 12 go on the next page after a repeated
        // date line and titles, leaving that page at 15 lines.
        while ((contLineas < 21) && iteradorFactura.hasNext()) {
          SubdiarioBatch subdiario = iteradorFactura.next();
          // armarLineaFactura runs before the totals because it negates the amounts of reversing
          // operations and turns "$" into "PES" on the record itself, so the sums below see those
          // signed, normalized values.
          cuerpo = cuerpo + armarLineaFactura(subdiario);
          // Foreign-currency invoices and debit notes add their origin-currency amount to the
          // dollar total when present, otherwise importe. They add to the pesos total only their
          // applied pesos amount. Every other record adds importe to the pesos total.
          if (!"PES".equals(subdiario.getMoneda())
              && (TipoComprobanteEnum.FAC.name().equals(subdiario.getTipoComprobante()) || TipoComprobanteEnum.DEB.name()
                  .equals(subdiario.getTipoComprobante()))) {
            BigDecimal importeDolares = subdiario.getImporte();
            if (!Validaciones.isObjectNull(subdiario.getImporteMonedaOrigen())) {
              importeDolares = subdiario.getImporteMonedaOrigen();
            }
            totalDolares = totalDolares.add(importeDolares);
            if (!Validaciones.isObjectNull(subdiario.getImporteAplicadoEnPesos())) {
              total = total.add(subdiario.getImporteAplicadoEnPesos());
            }
          } else {
            total = total.add(subdiario.getImporte());
          }
          contLineas++;
        }
        // A page that stops at 19 or 20 lines gets blank lines so it reaches 21 and is closed.
        // Below 19 the page stays open and the next date is added to it.
        while (contLineas >= 19 && contLineas < 21) {
          cuerpo = cuerpo + System.lineSeparator();
          contLineas++;
        }
        // Closing a page prepends its header block: the company row, the address and print date
        // row, the title, then the date range with the page number, followed by the accumulated
        // body.
        if (contLineas == 21) {
          // se cambia de página
          String stringContPaginas = String.valueOf(contPaginas);
          contenido = contenido + LINEA_1
              + "                                                                                A.M. de Justo 50 (1107) C.A.B.A"
              + ESPACIOS_3 + Utilidad.reemplazarMensajes(FECHA, Utilidad.formatDatePicker(new Date())) + LINEA_3;
          // The blank run is shortened by the number of digits in the page number, so the page
          // label of page 9 and of page 10 ends at the same column.
          contenido = contenido + Utilidad.reemplazarMensajes(LINEA_4, fechaDesde,
              Utilidad.formatDatePicker(fechaSistema.getTime()))
              + "                                                                                                                     "
                  .substring(stringContPaginas.length())
              + Utilidad.reemplazarMensajes(PAGINA, stringContPaginas);
          contenido = contenido + cuerpo;
          contLineas = 0;
          cuerpo = "";
          contPaginas++;
          fechaDesde = null;
        }
      }
    }
    // Emits the last page when its body never reached 21 lines; with no records at all, the body
    // stays empty and the file holds only the totals row with zeros.
    if (cuerpo != "") {
      String stringContPaginas = String.valueOf(contPaginas);
      contenido = contenido + LINEA_1
          + "                                                                                A.M. de Justo 50 (1107) C.A.B.A"
          + ESPACIOS_3 + Utilidad.reemplazarMensajes(FECHA, Utilidad.formatDatePicker(new Date())) + LINEA_3;

      contenido = contenido + Utilidad.reemplazarMensajes(LINEA_4, fechaDesde,
          Utilidad.formatDatePicker(fechaSistema.getTime()))
          + "                                                                                                                     "
              .substring(stringContPaginas.length()) + Utilidad.reemplazarMensajes(PAGINA, stringContPaginas);
      contenido = contenido + cuerpo;
    }
    // Totals row after the last page, with pesos left-padded to 20 characters and dollars to 23.
    contenido = contenido + LINEA_5
        + Utilidad.rellenarEspaciosIzquierda(
            Utilidad.formatCurrency(Utilidad.formatCurrency(total, 2), false, false), 20);
    contenido = contenido
        + Utilidad.rellenarEspaciosIzquierda(
            Utilidad.formatCurrency(Utilidad.formatCurrency(totalDolares, 2), false, false), 23);
    try {
      // The name depends only on the closing date, so a second run for the same month targets the
      // same file name.
      String nombreArchivoSubdiarioFechaActual = 
          NOMBRE_ARCHIVO + Utilidad.formatDateAAAAMMDD(fechaUltimoDiaMes.getTime()) + EXT_ARCH;
      String carpetaDestino = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.subdiario");
      ControlArchivo.escribir(contenido, carpetaDestino, nombreArchivoSubdiarioFechaActual);
     
    } catch (ShivaExcepcion e) {
      throw new NegocioExcepcion(e.getMessage(), e);
    }
    
  }

  /**
   * Groups the period's records by processing day, truncating each date to midnight so that
   * records of one day share a key. TreeMap finds keys with compareTo, which compares instants, so
   * two calendars at the same midnight reach the same list. Each list keeps the order in which the
   * service returned the records.
   */
  private TreeMap<GregorianCalendar, List<SubdiarioBatch>> generarMatriz(GregorianCalendar fechaUltimoDiaMes)
      throws NegocioExcepcion {
    TreeMap<GregorianCalendar, List<SubdiarioBatch>> map = new TreeMap<>();
    List<SubdiarioBatch> listaResultados = cobroServicio.listarCobrosParaSubdiario(fechaUltimoDiaMes);
    for (SubdiarioBatch registro : listaResultados) {
      GregorianCalendar fecha = new GregorianCalendar();
      fecha.setTime(registro.getFechaProcesamiento());
      fecha.set(Calendar.SECOND, 0);
      fecha.set(Calendar.MINUTE, 0);
      fecha.set(Calendar.HOUR_OF_DAY, 0);
      fecha.set(Calendar.MILLISECOND, 0);
      if (map.containsKey(fecha)) {
        map.get(fecha).add(registro);
      } else {
        List<SubdiarioBatch> listaSubdiario = new ArrayList<>();
        listaSubdiario.add(registro);
        map.put(fecha, listaSubdiario);
      }
    }
    return map;
  }

  /**
   * Builds one fixed-width detail line that ends in a line separator, with single spaces between
   * columns except between document type and document number. Reversals (descobro of a non-credit
   * document, cobro of a credit note, reintegro and ganancia) have their amounts negated on the
   * record itself, and the caller's totals then use those values.
   */
  private String armarLineaFactura(SubdiarioBatch subdiario) throws NegocioExcepcion {
    StringBuffer resultado = new StringBuffer();
    resultado.append(Utilidad.rellenarEspaciosDerecha(subdiario.getNumeroTransaccionFicticio(), 17));
    resultado.append(SEPARADOR_COLUMNAS);
    resultado.append(Utilidad.rellenarEspaciosDerecha(subdiario.getNumeroRecibo(), 19));
    resultado.append(SEPARADOR_COLUMNAS);
    resultado.append(Utilidad.rellenarEspaciosDerecha(TipoOperacionEnum.getEnumByName(subdiario.getTipoOperacion())
        .tipoSubdiario(), 8));
    resultado.append(SEPARADOR_COLUMNAS);
    resultado.append(Utilidad.rellenarEspaciosDerecha(subdiario.getTipoComprobante(), 10));
    if (!Validaciones.isNullOrEmpty(subdiario.getDocumentoLegal())) {
      // The S- and D- markers are removed before the legal document number is right-aligned in 15
      // characters; a null or empty number leaves 15 blanks.
      resultado.append(Utilidad.rellenarEspaciosIzquierda(
          subdiario.getDocumentoLegal().replace("S-", "").replace("D-", ""), 15));
    } else {
      resultado.append(Utilidad.rellenarEspaciosIzquierda("", 15));
    }
    resultado.append(SEPARADOR_COLUMNAS);
    resultado.append(Utilidad.rellenarEspaciosIzquierda(String.valueOf(subdiario.getClienteLegado()), 14));
    resultado.append(SEPARADOR_COLUMNAS);
    // Padding to 54 and then cutting at 54 gives the business name a fixed width, truncating
    // longer names.
    resultado.append(Utilidad.rellenarEspaciosDerecha(subdiario.getRazonSocial(), 54).substring(0, 54));
    resultado.append(SEPARADOR_COLUMNAS);
    if ((TipoOperacionEnum.DESCOBRO.tipoSubdiario()
          .equals(TipoOperacionEnum.getEnumByName(subdiario.getTipoOperacion()).tipoSubdiario()) &&
          !TipoComprobanteEnum.CRE.getValor().equals(subdiario.getTipoComprobante())) ||
        (TipoOperacionEnum.COBRO.tipoSubdiario()
          .equals(TipoOperacionEnum.getEnumByName(subdiario.getTipoOperacion()).tipoSubdiario()) &&
          TipoComprobanteEnum.CRE.getValor().equals(subdiario.getTipoComprobante())) ||
          TipoOperacionEnum.REINTEGRO.tipoSubdiario().equals(TipoOperacionEnum.getEnumByName(subdiario.getTipoOperacion())
              .tipoSubdiario()) || TipoOperacionEnum.GANANCIA.tipoSubdiario().equals(TipoOperacionEnum.getEnumByName(subdiario.getTipoOperacion())
              .tipoSubdiario())) {
      // The negation changes the record itself, so formatting the same record twice would restore
      // the original sign.
      subdiario.setImporte(subdiario.getImporte().multiply(new BigDecimal(-1)));
      if (!Validaciones.isObjectNull(subdiario.getImporteAplicadoEnPesos())) {
        subdiario.setImporteAplicadoEnPesos(subdiario.getImporteAplicadoEnPesos().multiply(new BigDecimal(-1)));
      }
      if (!Validaciones.isObjectNull(subdiario.getImporteMonedaOrigen())) {
        subdiario.setImporteMonedaOrigen(subdiario.getImporteMonedaOrigen().multiply(new BigDecimal(-1)));
      }
    }
    // Normalizes "$" to "PES" so such records take the pesos branch here and are summed as pesos
    // by the caller.
    if ("$".equals(subdiario.getMoneda())) {
      subdiario.setMoneda("PES");
    }
    // Pesos records show their amount in the pesos column and zero in the dollar column.
    if ("PES".equals(subdiario.getMoneda())) {
      resultado.append(Utilidad.rellenarEspaciosIzquierda("$", 5));
      resultado.append(SEPARADOR_COLUMNAS);
      resultado.append(Utilidad.rellenarEspaciosIzquierda(
          Utilidad.formatCurrency(Utilidad.formatCurrency(subdiario.getImporte(), 2), false, false), 18));
      resultado.append(SEPARADOR_COLUMNAS);
      resultado.append(Utilidad.rellenarEspaciosIzquierda(
          Utilidad.formatCurrency(Utilidad.formatCurrency(BigDecimal.ZERO, 2), false, false), 22));
    } else if ("DOL".equals(subdiario.getMoneda())) {
      resultado.append(Utilidad.rellenarEspaciosIzquierda("U$S", 5));
      resultado.append(SEPARADOR_COLUMNAS);
      // A dollar record linked to an invoice (idFactura not 0) that isn't a DUC shows its applied
      // pesos amount, or zero, and its origin-currency amount, falling back to importe. Any other
      // dollar record shows zero in pesos and importe in dollars.
      if (subdiario.getIdFactura() != 0 && !TipoComprobanteEnum.DUC.name().equals(subdiario.getTipoComprobante())) {
        if (!Validaciones.isObjectNull(subdiario.getImporteAplicadoEnPesos())) {
          resultado.append(Utilidad.rellenarEspaciosIzquierda(
              Utilidad.formatCurrency(Utilidad.formatCurrency(subdiario.getImporteAplicadoEnPesos(), 2), false, false),
              18));
        } else {
          resultado.append(Utilidad.rellenarEspaciosIzquierda(
              Utilidad.formatCurrency(Utilidad.formatCurrency(BigDecimal.ZERO, 2), false, false), 18));
        }
        resultado.append(SEPARADOR_COLUMNAS);
        if (!Validaciones.isObjectNull(subdiario.getImporteMonedaOrigen())) {
          resultado.append(Utilidad.rellenarEspaciosIzquierda(
              Utilidad.formatCurrency(Utilidad.formatCurrency(subdiario.getImporteMonedaOrigen(), 2), false, false), 22));
        } else {
          resultado.append(Utilidad.rellenarEspaciosIzquierda(
              Utilidad.formatCurrency(Utilidad.formatCurrency(subdiario.getImporte(), 2), false, false), 22));
        }
      } else {
        resultado.append(Utilidad.rellenarEspaciosIzquierda(
            Utilidad.formatCurrency(Utilidad.formatCurrency(BigDecimal.ZERO, 2), false, false), 18));
        resultado.append(SEPARADOR_COLUMNAS);
        resultado.append(Utilidad.rellenarEspaciosIzquierda(
            Utilidad.formatCurrency(Utilidad.formatCurrency(subdiario.getImporte(), 2), false, false), 22));
      }
    }
    resultado.append(SEPARADOR_COLUMNAS);
    // Collection date right-aligned in 14 characters, then the cash office id in 9.
    resultado.append(Utilidad.rellenarEspaciosIzquierda(Utilidad.formatDatePicker(subdiario.getFechaValor()), 14));
    resultado.append(SEPARADOR_COLUMNAS);
    resultado.append(Utilidad.rellenarEspaciosIzquierda(subdiario.getIdCaja(), 9));
    resultado.append(System.lineSeparator());
    return resultado.toString();
  }

  /**
   * @return the cobroServicio
   */
  public ICobroImputacionServicio getCobroServicio() {
    return cobroServicio;
  }

  /**
   * @param cobroServicio
   *          the cobroServicio to set
   */
  public void setCobroServicio(ICobroImputacionServicio cobroServicio) {
    this.cobroServicio = cobroServicio;
  }

}
