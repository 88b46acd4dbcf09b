/*
 * Validates a ";"-separated text file of other debits for an online payment and returns either the
 * accepted debits with their distinct clients or one combined error message.
 * resultadoValidacionesOtrosDebitos reads the non-blank lines through leer. It checks the grid
 * limit and the payment currency before mapping any line. It then maps and checks every line and
 * gathers all line errors before deciding. The file is all-or-nothing: a single bad line rejects
 * every line.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.mapeos.CobroOnlineOtrosDebitoMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroConfReglaCampoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamConfCampo;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ConfReglaBean;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroOtrosDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ImportarOtrosDebitoJsonResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Importacion de otros debitos de un cobro online desde un archivo de texto separado por ";".
 */
public class CobroOnlineSoporteServicioImpl implements ICobroOnlineSoporteServicio {

	@Autowired
	private IParametroConfReglaCampoDao parametroConfReglaCampoDao;
	@Autowired
	private CobroOnlineOtrosDebitoMapeador cobroOnlineOtrosDebitoMapeador;
	@Autowired
	private IParametroServicio parametroServicio;

	/**
	 * Los llamadores pasan en el segundo argumento la cantidad de otros debitos ya cargados en la
	 * grilla. Valida cada linea (moneda del cobro, importe) y, si todas son validas y no se supera
	 * el maximo, devuelve los debitos para la grilla (se guardan con persistirOtrosDebitos) y sus
	 * clientes.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ImportarOtrosDebitoJsonResponse resultadoValidacionesOtrosDebitos(MultipartFile filetxt, String cantidadEnGrilla, Long idCobro, MonedaEnum moneda)
			throws NegocioExcepcion, ShivaExcepcion, PersistenciaExcepcion {
		ImportarOtrosDebitoJsonResponse respuesta = new ImportarOtrosDebitoJsonResponse();
		// leer drops blank and whitespace-only lines. The "Linea N" numbers in error messages
		// therefore count non-blank lines only, and the count checked against the maximum leaves
		// blank lines out.
		List<String> lineas = leer(filetxt);
		if (lineas.isEmpty()) {
			respuesta.setSuccess(false);
			respuesta.setDescripcionError("El archivo " + filetxt.getOriginalFilename() + " no tiene registros");
			return respuesta;
		}
		// A null or empty count means an empty grid. The text is trimmed, so " 3 " gives 3.
		// Non-numeric text makes Integer.parseInt throw NumberFormatException.
		int enGrilla = Validaciones.isNullOrEmpty(cantidadEnGrilla) ? 0 : Integer.parseInt(cantidadEnGrilla.trim());
		Long maximo = parametroServicio.getValorNumerico("cantidad.maxima.otros.debitos");
		// A null parameter means there is no limit. Example: with a maximum of 10, 3 debits in the
		// grid and 8 file lines give 11 > 10, so the file is rejected; 7 lines give exactly 10 and
		// pass.
		if (maximo != null && enGrilla + lineas.size() > maximo) {
			respuesta.setSuccess(false);
			respuesta.setDescripcionError("Se supera la cantidad maxima de otros debitos (" + maximo + ")");
			return respuesta;
		}
		if (moneda == null) {
			respuesta.setSuccess(false);
			respuesta.setDescripcionError("La moneda del cobro es obligatoria para importar otros debitos");
			return respuesta;
		}
		List<ShvParamConfCampo> campos = parametroConfReglaCampoDao.listarCamposImportacion();
		List<ConfReglaBean> reglas = parametroConfReglaCampoDao.obtenerCamposReglaImportacionActivosOrdenadosMapeados(moneda, null);
		List<CobroOtrosDebitoDto> debitos = new ArrayList<CobroOtrosDebitoDto>();
		StringBuilder errores = new StringBuilder();
		int numero = 0;
		for (String linea : lineas) {
			numero++;
			CobroOtrosDebitoDto dto;
			try {
				// The -1 limit keeps trailing empty fields, so "a;b;;" yields four fields instead
				// of two and the positions stay aligned. A RuntimeException from mapping marks
				// only this line as invalid, and the loop goes on with the next one.
				dto = (CobroOtrosDebitoDto) cobroOnlineOtrosDebitoMapeador.map(linea.split(";", -1), null, campos, moneda, filetxt.getOriginalFilename(), reglas);
			} catch (RuntimeException e) {
				errores.append("Linea ").append(numero).append(": formato invalido. ");
				continue;
			}
			// The checks run in this order, with at most one message per line: amount errors, then
			// currency, then client. A line currency passes when it is absent, equals the payment
			// currency, or is PES.
			if (!Validaciones.isNullOrEmpty(dto.getErroresImporte())) {
				errores.append("Linea ").append(numero).append(": ").append(dto.getErroresImporte()).append(". ");
			} else if (moneda != null && dto.getMonedaEnum() != null && !moneda.equals(dto.getMonedaEnum()) && !MonedaEnum.PES.equals(dto.getMonedaEnum())) {
				errores.append("Linea ").append(numero).append(": moneda ").append(dto.getMonedaEnum().getSigno2()).append(" distinta a la del cobro. ");
			} else if (dto.getCliente() == null) {
				errores.append("Linea ").append(numero).append(": falta el cliente. ");
			} else {
				debitos.add(dto);
			}
		}
		// Messages are joined with ". " and trimmed at the end. No debits are returned when any
		// line failed.
		if (errores.length() > 0) {
			respuesta.setSuccess(false);
			respuesta.setDescripcionError(errores.toString().trim());
			return respuesta;
		}
		// LinkedHashSet keeps one entry per client in first-seen order. Lines with clients 100,
		// 200, 100 produce two ClienteDto: 100, then 200.
		Set<String> clientes = new LinkedHashSet<String>();
		for (CobroOtrosDebitoDto dto : debitos) {
			clientes.add(dto.getCliente().toString());
		}
		respuesta.setOtrosDebitos(debitos);
		for (String cliente : clientes) {
			ClienteDto clienteDto = new ClienteDto();
			clienteDto.setIdClienteLegado(cliente);
			respuesta.getClientes().add(clienteDto);
		}
		respuesta.setSuccess(true);
		respuesta.setInformacionMensaje(debitos.size() + " otros debitos importados");
		return respuesta;
	}

	/**
	 * Reads the upload as ISO-8859-1 and closes the reader through try-with-resources. An
	 * IOException becomes a NegocioExcepcion that keeps the message and the cause. Kept lines are
	 * returned untrimmed.
	 */
	private List<String> leer(MultipartFile archivo) throws NegocioExcepcion {
		List<String> lineas = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(archivo.getInputStream(), StandardCharsets.ISO_8859_1))) {
			String linea;
			while ((linea = reader.readLine()) != null) {
				if (!linea.trim().isEmpty()) {
					lineas.add(linea);
				}
			}
		} catch (IOException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return lineas;
	}
}
