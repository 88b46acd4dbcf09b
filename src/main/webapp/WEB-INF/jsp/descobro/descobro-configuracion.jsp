<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Reversi&oacute;n del cobro <c:out value="${idOperacionRelacionada}" /> <span id="nro"></span></h2>
<table><tr><th>Operaci&oacute;n</th><th>Empresa</th><th>Segmento</th><th>Analista</th><th>Estado</th></tr>
<c:forEach items="${listaCobro}" var="c"><tr><td><c:out value="${c.idOperacion}" /></td><td><c:out value="${c.empresa}" /></td><td><c:out value="${c.segmento}" /></td><td><c:out value="${c.nombreAnalista}" /></td><td><c:out value="${c.estado}" /></td></tr></c:forEach></table>
<form id="cab">
	<input type="hidden" name="idCobro" value="${idCobro}"><input type="hidden" name="idLegajo" value="${idLegajo}"><input type="hidden" name="monedaOperacion" value="${listaCobro[0].monedaOperacion}">
	<p><label>Empresa</label><select name="idEmpresa" onchange="segmentos()"><c:forEach items="${empresas}" var="e"><option value="${e.idEmpresa}">${e.descripcion}</option></c:forEach></select>
		<label>Segmento</label><select name="idSegmento" onchange="buscarCopropietarios()"><c:forEach items="${segmentos}" var="s"><option value="${s.idSegmento}">${s.descripcion}</option></c:forEach></select></p>
	<p><label>Copropietario</label><select name="idCopropietario"><option value=""></option><c:forEach items="${copropietarios}" var="u"><option value="${u.tuid}">${u.nombreCompleto}</option></c:forEach></select>
		<label>Motivo</label><select name="idMotivoReversion"><option value=""></option><c:forEach items="${motivos}" var="m"><option value="${m.idMotivoDescobro}">${m.descripcion}</option></c:forEach></select></p>
	<p><label>Reversi&oacute;n padre</label><select name="idDescobroPadreFormateado"><option value=""></option><c:forEach items="${idReversionPadre}" var="p"><option value="${p}">${p}</option></c:forEach></select>
		<label>Otra (id)</label><input name="idDescobroPadreFormateadoOtro" onchange="validarPadreOtro()"></p>
	<p><label>Observaciones</label><textarea name="observacion"></textarea></p>
</form>
<h3>Transacciones del cobro</h3>
<table id="tTransacciones"></table>
<h3>Comprobantes</h3>
<table id="tComprobantes"></table>
<p><label>Comprobante</label><input type="file" id="archivo"> <input id="descArchivo" placeholder="Descripci&oacute;n"> <button type="button" onclick="adjuntar()">Adjuntar</button></p>
<button type="button" class="edicion" onclick="enviar('reversion-descobro/guardarRevDescobro')">Guardar</button>
<button type="button" class="edicion" onclick="simular()">Simular</button>
<form id="imputar" method="post" action="${ctx}/imputarDescobro"><input type="hidden" name="idDescobro"><input type="hidden" name="idOperacionDescobro"><input type="hidden" name="idCobro" value="${idCobro}">
	<button type="button" class="edicion" onclick="confirmarDescobro()">Imputar</button></form>
<p id="historial"></p>
<pre id="resultado"></pre>
<script>
/* el analista de una reversion nueva es el usuario; la guardada trae el suyo */
var descobro = { idCobro: '${idCobro}', idAnalista: '${idUsuario}', nombreAnalista: '${nombreCompletoUsuario}' }, transacciones = [], sistemas = [];
shivaJson('configuracion-descobro/buscarTransaccionesCobro', { idCobro: '${idCobro}' }).then(function (r) { sistemas = r.listaSistemaTransaccion || []; mostrarTransacciones(r.aaData || []); });
/* Grilla de transacciones con el acuerdo de destino de los contracargos de cada una */
function mostrarTransacciones(filas) {
	var cols = ['numeroTransaccionFormateado', 'estadoTransaccion', 'sistemaDoc', 'tipoDocumento', 'nroDoc', 'moneda', 'importe', 'tipoMedioPago', 'importeMedioPago', 'mensajeTransaccion'];
	var ops = sistemas.map(function (s) { return '<option value="' + s.value + '">' + s.text + '</option>'; }).join('');
	var t = '<tr><th>Transacci&oacute;n</th><th>Estado</th><th>Sistema</th><th>Tipo</th><th>Documento</th><th>Moneda</th><th>Importe</th><th>Medio de pago</th><th>Importe medio</th><th>Mensaje</th><th>Acuerdo contracargos</th></tr>';
	transacciones = filas;
	filas.forEach(function (f, i) {
		t += '<tr style="color:' + (f.colorLetraRegistro || '') + '">' + cols.map(function (c) { return '<td>' + (f[c] == null ? '' : String(f[c]).replace(/</g, '&lt;')) + '</td>'; }).join('')
			+ '<td><select id="sisAc' + i + '">' + ops + '</select> <input id="ac' + i + '" size="10" value="' + (f.acuerdoFactDestinoContracargos || '') + '" onchange="validarAcuerdo(' + i + ')"> <span id="msjAc' + i + '"></span></td></tr>';
	});
	document.getElementById('tTransacciones').innerHTML = filas.length ? t : '<tr><td>Sin resultados</td></tr>';
	filas.forEach(function (f, i) { if (f.sistemaAcuerdoFactDestinoContracargos) document.getElementById('sisAc' + i).value = f.sistemaAcuerdoFactDestinoContracargos; });
}
function validarAcuerdo(i) {
	var f = transacciones[i], t = { idCobro: descobro.idCobro, acuerdoFactDestinoContracargos: document.getElementById('ac' + i).value, sistemaAcuerdoFactDestinoContracargos: document.getElementById('sisAc' + i).value };
	shivaJson('configuracion-descobro/validarAcuerdoContracargo', t).then(function (r) {
		document.getElementById('msjAc' + i).textContent = r.success ? r.estadoAcuerdo + ' (cliente ' + r.clienteAcuerdo + ')' : (r.errorCampoNull || r.descripcionError || r);
		f.acuerdoFactDestinoContracargos = r.success ? t.acuerdoFactDestinoContracargos : null; f.sistemaAcuerdoFactDestinoContracargos = r.success ? t.sistemaAcuerdoFactDestinoContracargos : null;
	});
}
/* Segmentos de la empresa elegida; luego sus copropietarios (con los valores guardados, si los hay) */
function segmentos(segmento, copropietario) {
	var f = document.getElementById('cab');
	fetch('${ctx}/configuracion-cobro/buscarSegmentos?idEmpresa=' + encodeURIComponent(f.idEmpresa.value), { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) {
		f.idSegmento.innerHTML = l.map(function (o) { return '<option value="' + o.value + '">' + o.text + '</option>'; }).join('');
		if (segmento) f.idSegmento.value = segmento;
		buscarCopropietarios(copropietario);
	});
}
function buscarCopropietarios(copropietario) {
	var c = shivaForm(document.getElementById('cab'));
	fetch('${ctx}/configuracion-descobro/buscarCopropietarios?idEmpresa=' + encodeURIComponent(c.idEmpresa || '') + '&idSegmento=' + encodeURIComponent(c.idSegmento || ''), { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) {
		document.querySelector('select[name=idCopropietario]').innerHTML = '<option value=""></option>' + l.map(function (o) { return '<option value="' + o.value + '">' + o.text + '</option>'; }).join('');
		if (copropietario) document.querySelector('select[name=idCopropietario]').value = copropietario;
	});
}
/* La reversion padre "Otro" debe existir y estar descobrada */
function validarPadreOtro() {
	var v = document.querySelector('input[name=idDescobroPadreFormateadoOtro]').value;
	if (!v) return Promise.resolve(true);
	return shivaJson('reversion-descobro/validarEstadoYExistenciaDelIdReversionOtro', { idDescobro: v }).then(function (r) { if (!r.success) shivaMostrar('resultado', r.descripcionError || r); return r.success; });
}
function datos() {
	var c = shivaForm(document.getElementById('cab')); for (var k in c) descobro[k] = c[k];
	descobro.transacciones = transacciones.map(function (f) { return { numeroTransaccion: f.numeroTransaccion, acuerdoFactDestinoContracargos: f.acuerdoFactDestinoContracargos, sistemaAcuerdoFactDestinoContracargos: f.sistemaAcuerdoFactDestinoContracargos }; });
	return descobro;
}
function enviar(url) {
	return validarPadreOtro().then(function (ok) { if (!ok) return {};
	return shivaJson(url, datos()).then(function (r) {
		shivaMostrar('resultado', r);
		var d = r.descobro || {}; descobro.idDescobro = r.idReversion || d.idDescobro || descobro.idDescobro; descobro.idOperacionDescobro = r.idOperacion || d.idOperacionDescobro || descobro.idOperacionDescobro;
		if (d.simulado) descobro.simulado = true;
		/* mensajes de la simulacion en cada transaccion */
		(d.transacciones || []).forEach(function (t) { transacciones.forEach(function (f) { if (f.numeroTransaccion === t.numeroTransaccion) { f.mensajeTransaccion = t.mensajeTransaccion; f.colorLetraRegistro = t.colorLetraRegistro; } }); });
		if (d.transacciones) mostrarTransacciones(transacciones);
		if (r.edicionSegunEstadoMarca) habilitar(false, r.edicionSegunEstadoMarca, r.esPerfilSupervisorCobranza);
		document.getElementById('nro').textContent = descobro.idOperacionDescobro ? '(reversi\u00f3n ' + descobro.idOperacionDescobro + ')' : '';
		var f = document.getElementById('imputar'); f.idDescobro.value = descobro.idDescobro || ''; f.idOperacionDescobro.value = descobro.idOperacionDescobro || '';
		mostrarHistorial();
		return r;
	}); });
}
/* Simula si la reversion (ya guardada) admite simularse */
function simular() {
	if (!descobro.idDescobro) { enviar('configuracion-descobro/simularDescobro'); return; }
	shivaJson('reversion-descobro/validarBtnHabilitarSimular', { idDescobro: descobro.idDescobro }).then(function (r) {
		if (r.success) enviar('configuracion-descobro/simularDescobro'); else shivaMostrar('resultado', 'La reversi\u00f3n no puede simularse en su estado actual');
	});
}
/* Guarda la reversion y la envia a imputar */
function confirmarDescobro() {
	enviar('reversion-descobro/prepararDescobro').then(function (r) { if (r.success) document.getElementById('imputar').submit(); });
}
function adjuntar() {
	var d = new FormData(); d.append('descripcion', document.getElementById('descArchivo').value); d.append('motivoAdjunto', '');
	d.append('archivo', document.getElementById('archivo').files[0] || new Blob([]), (document.getElementById('archivo').files[0] || {}).name || '');
	shivaJson('configuracion-descobro/adjuntarComprobante', d).then(function (r) { shivaMostrar('resultado', r); if (r.success) mostrarComprobante(r.idComprobante, r.descripcion, r.fileName); });
}
function mostrarComprobante(id, descripcion, nombre) {
	document.getElementById('tComprobantes').insertAdjacentHTML('beforeend', '<tr id="comp' + id + '"><td><a href="${ctx}/configuracion-descobro/descargarComprobante?id=' + id + '">' + String(nombre).replace(/</g, '&lt;') + '</a></td><td>'
		+ String(descripcion).replace(/</g, '&lt;') + '</td><td><a href="#" onclick="eliminarComprobante(' + id + ');return false">Eliminar</a></td></tr>');
}
function eliminarComprobante(id) {
	shivaJson('configuracion-descobro/eliminarComprobante', { idComprobante: id }).then(function (r) { if (r.success) document.getElementById('comp' + id).remove(); });
}
/* Sin permiso de edicion (por estado, marca o usuario) la pantalla queda de consulta */
function habilitar(editable, mensaje, supervisor) {
	if (editable || supervisor) return;
	document.querySelectorAll('.edicion').forEach(function (b) { b.disabled = true; });
	shivaMostrar('resultado', mensaje);
}
/* Antes de ir al historial la reversion en pantalla queda en sesion; al volver se recupera */
function mostrarHistorial() {
	if (!descobro.idDescobro) return;
	document.getElementById('historial').innerHTML = '<a href="#" onclick="irAlHistorial();return false">Historial</a>';
}
function irAlHistorial() {
	shivaJson('reversion-descobro/guardoDescobroEnSesion', datos()).then(function () {
		location.href = '${ctx}/descobro-historial?idDescobro=' + descobro.idDescobro + '&idOperacionDescobro=' + (descobro.idOperacionDescobro || '') + '&volver=' + encodeURIComponent('descobros-configuracion-edicion?idDescobro=' + descobro.idDescobro);
	});
}
<c:if test="${empty idReversion}">if (!document.getElementById('cab').idSegmento.options.length) segmentos();</c:if>
<c:if test="${not empty idReversion}">
descobro.idDescobro = '${idReversion}';
shivaJson('configuracion-descobro/buscarConfDescobro', { idDescobro: '${idReversion}' }).then(function (r) {
	var d = r.descobro || r; for (var k in d) if (d[k] !== null && typeof d[k] !== 'object') descobro[k] = d[k];
	var f = document.getElementById('cab'); for (var k in descobro) if (f[k] && f[k].type !== 'hidden') f[k].value = descobro[k];
	segmentos(descobro.idSegmento, descobro.idCopropietario);
	(d.listaComprobantes || []).forEach(function (c) { mostrarComprobante(c.idComprobante, c.descripcionArchivo, c.nombreArchivo); });
	shivaMostrar('resultado', r); mostrarHistorial();
	var fi = document.getElementById('imputar'); fi.idDescobro.value = descobro.idDescobro; fi.idOperacionDescobro.value = descobro.idOperacionDescobro || '';
	shivaJson('configuracion-descobro/validarEdicionDescobro', { idDescobro: descobro.idDescobro }).then(function (v) {
		if (v.informacionMensaje) shivaJson('configuracion-descobro/validarEdicionDescobroSegunUsuario', { idDescobro: descobro.idDescobro }).then(function (u) { habilitar(false, v.informacionMensaje, u.success); });
	});
});
</c:if>
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
