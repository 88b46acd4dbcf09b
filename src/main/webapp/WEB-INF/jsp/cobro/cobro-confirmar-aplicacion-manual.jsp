<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Confirmaci&oacute;n de la aplicaci&oacute;n manual del cobro <c:out value="${idOperacion}" /></h2>
<p>Sistema <c:out value="${sistema}" /> | Sociedad <c:out value="${sociedad}" /></p>
<%@ include file="/WEB-INF/jsp/cobro/cobro-datos.jspf" %>
<h3>Transacciones pendientes de confirmar la aplicaci&oacute;n manual</h3>
<table id="tApliManual"></table>
<form method="post">
	<input type="hidden" name="idCobro" value="${idCobro}"><input type="hidden" name="idCobroFormatiado" value="${idCobroFormatiado}"><input type="hidden" name="sistema" value="${sistema}"><input type="hidden" name="sociedad" value="${sociedad}">
	<p><label>C&oacute;digo de operaci&oacute;n externa</label><input id="codigo"> <label>Importe</label><input id="importe"> <button type="button" onclick="agregarCodigo()">Agregar c&oacute;digo</button></p>
	<ul id="codigos"></ul>
	<p><label>Comprobante</label><input type="file" id="archivo"> <input id="descArchivo" placeholder="Descripci&oacute;n"> <button type="button" onclick="adjuntar()">Adjuntar</button></p>
	<p><label>Observaciones</label><textarea name="observacion"></textarea></p>
	<button type="button" onclick="confirmar(this.form)">Confirmar</button>
	<button type="button" onclick="shivaEnviar(this.form,'rechazar-aprobacion-cobro-manual')">Rechazar</button>
	<button type="button" onclick="shivaEnviar(this.form,'informa-desapropiacion-cobro-manual')">Informar desapropiaci&oacute;n</button>
</form>
<pre id="resultado"></pre>
<script>
var codigos = [];
function agregarCodigo() { var c = { idCobro: '${idCobro}', codigoOperacionExterna: document.getElementById('codigo').value, importe: document.getElementById('importe').value, sistema: '${sistema}' };
	shivaJson('cobros/agregar-codigo-operacion-externa', c).then(function (r) { if (r.success) { c.idCobCobroCodOperExt = r.idCobCobroCodOperExt; codigos.push(c); listarCodigos(); } shivaMostrar('resultado', r); }); }
function listarCodigos() { var ul = document.getElementById('codigos'); ul.innerHTML = '';
	codigos.forEach(function (c, i) { var li = document.createElement('li'); li.textContent = c.codigoOperacionExterna + ' ' + c.importe + ' ';
		var b = document.createElement('button'); b.type = 'button'; b.textContent = 'Quitar'; li.appendChild(b); ul.appendChild(li);
		b.onclick = function () { shivaJson('cobros/eliminar-codigo-operacion-externa', { idCobCobroCodOperExt: c.idCobCobroCodOperExt }).then(function (r) { if (r.success) { codigos.splice(i, 1); listarCodigos(); } }); }; }); }
shivaJson('detalle-cobro/buscarTransaccionesApliManual', { idCobro: '${idCobro}', monedaOperacion: '${monedaOperacion}' }).then(function (r) { shivaTabla('tApliManual', shivaFilas(r)); });
/* Se confirma con el comprobante de la aplicacion manual adjunto */
function confirmar(f) { shivaJson('cobro/validarCodigoYComprobante').then(function (v) { if (!v.success) { shivaMostrar('resultado', 'Debe adjuntar el comprobante de la aplicacion manual'); return; }
	shivaJson('confirmar-aplicacion-manual', { idCobro: '${idCobro}', observacion: f.observacion.value, sistemaDestinoDescripcion: '${sistema}', sociedad: '${sociedad}',
		listaCodigoOperacionesExternas: codigos.map(function (c) { return { idCobro: c.idCobro, codigoOperacionExterna: c.codigoOperacionExterna, importe: c.importe, sistema: c.sistema }; }) }) /* sin el id temporal de la pantalla */
		.then(function (r) { shivaMostrar('resultado', r.success ? 'Aplicacion manual confirmada' : r); if (r.success) f.querySelectorAll('button').forEach(function (b) { b.disabled = true; }); }); });
}
function adjuntar() {
	var d = new FormData(); d.append('descripcion', document.getElementById('descArchivo').value); d.append('motivoAdjunto', '');
	d.append('archivo', document.getElementById('archivo').files[0] || new Blob([]), (document.getElementById('archivo').files[0] || {}).name || '');
	shivaJson('configuracion-cobro/adjuntarComprobanteConfirmacion', d).then(function (r) { shivaMostrar('resultado', r); });
}
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
