/*
 * Declares the IServicio contract for values created from reversions. Pending and rejected entries
 * are listed as ValorPorReversionDto, and single records are found by String id as ValorDto or
 * ShvValReversionValor. The remaining methods act on a ValorDto to generate, confirm, reject,
 * validate, process or delete its task, and some of them also take the session's UsuarioSesion.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.ValorPorReversionDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValReversionValor;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import java.util.List;

import org.springframework.validation.Errors;

public interface IValorPorReversionServicio extends IServicio {

	public List<ValorPorReversionDto> listarPendientesYRechazados() throws NegocioExcepcion;


	public ValorDto buscarValorPorReversion(String idReversion) throws NegocioExcepcion;

	public void generarTarea(ValorDto param, UsuarioSesion usuarioSesion) throws NegocioExcepcion;

	public ShvValReversionValor buscarReversionValor(String idReversionValor) throws NegocioExcepcion;
	
	public void confirmarTareaAltaValor(ValorDto valorCreado) throws NegocioExcepcion;
	
	public void rechazarTareaAltaValor(ValorDto valorRechazado) throws NegocioExcepcion;

	/**
	 * Takes Spring's Errors alongside the boolean result, so an implementation can record field or
	 * global rejections for the caller.
	 */
	public boolean validarValorPorReversion(ValorDto valor, Errors errors, String idValor) throws NegocioExcepcion;
	
	public void procesarValorPorReversion(ValorDto valorAltaCompleta, UsuarioSesion usuarioSesion) throws NegocioExcepcion;
	
	/**
	 * Needs the UsuarioSesion, as generarTarea and procesarValorPorReversion do, while confirm and
	 * reject take only the ValorDto.
	 */
	public void eliminarTareaAceptarAltaValorPorReversion(ValorDto valor, UsuarioSesion usuarioSesion) throws NegocioExcepcion;

	public ValorDto buscarValorCreadoAPartirReversion(String signo) throws NegocioExcepcion;
}
