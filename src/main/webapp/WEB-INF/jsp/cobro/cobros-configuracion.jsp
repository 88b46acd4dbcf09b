<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Configuraci&oacute;n del cobro <span id="nro"></span></h2>
<p>Estado: <span id="estado"></span></p>
<form id="cab">
	<p><label>Empresa</label><select name="idEmpresa" onchange="segmentos(this.value)"><c:forEach items="${empresas}" var="e"><option value="${e.idEmpresa}">${e.descripcion}</option></c:forEach></select>
		<label>Segmento</label><select name="idSegmento" id="seg" onchange="copropietarios()"><c:forEach items="${segmentos}" var="s"><option value="${s.idSegmento}">${s.descripcion}</option></c:forEach></select></p>
	<p><label>Copropietario</label><select name="idCopropietario" id="cop"><option value=""></option><c:forEach items="${copropietarios}" var="u"><option value="${u.tuid}">${u.nombreCompleto}</option></c:forEach></select>
		<label>Motivo</label><select name="idMotivoCobro"><option value=""></option><c:forEach items="${motivos}" var="m"><option value="${m.idMotivoCobro}">${m.descripcion}</option></c:forEach></select>
		<label>Moneda de la operaci&oacute;n</label><select name="monedaOperacion"><c:forEach items="${monedasOperacion}" var="m"><option value="${m.signo2}">${m}</option></c:forEach></select></p>
	<p><label>Observaciones</label><textarea name="observacion"></textarea></p>
	<p><label>Tratamiento de la diferencia</label><select id="tratamiento"><option value=""></option><c:forEach items="${reintegrosCredito}" var="t"><option value="${t}">${t.descripcion}</option></c:forEach><c:forEach items="${reintegrosDebito}" var="t"><option value="${t}">${t.descripcion}</option></c:forEach></select>
		<label>Importe de la diferencia</label><input id="impDif"></p>
	<p><label>Sistema destino</label><select id="sisDest"><option value=""></option><c:forEach items="${sistemas}" var="t"><option value="${t.descripcionCorta}">${t.descripcion}</option></c:forEach></select>
		<label>L&iacute;nea</label><input id="linea"> <button type="button" onclick="acuerdo('configuracion-cobro/buscarAcuerdoPorLinea', { numeroLinea: v('linea') })">Buscar acuerdo</button>
		<label>Acuerdo de facturaci&oacute;n</label><input id="acuerdo"> <button type="button" onclick="acuerdo('configuracion-cobro/autoCompletarCampoAcuerdo', { clientes: cobro.clientes })">Sugerir</button>
		<button type="button" onclick="validarAcuerdo()">Validar acuerdo</button><input type="hidden" id="cliAcuerdo"></p>
</form>
<h3>Clientes</h3>
<p><select id="criterio"><c:forEach items="${criterioBusquedaCliente}" var="c"><option value="${c}">${c}</option></c:forEach></select> <input id="busqueda"> <button type="button" onclick="buscar('configuracion-cobro/busquedaClientes', {criterio: v('criterio'), busqueda: v('busqueda')}, 'tClientes')">Buscar</button>
	<button type="button" onclick="agregar('clientes', 'tClientes')">Agregar</button>
	<button type="button" onclick="shivaJson('configuracion-cobro/buscarCuentaContablePorDefault', { clientes: cobro.clientes }).then(function (r) { shivaMostrar('resultado', 'Cuenta contable por defecto: ' + (r.cuentaContable || '-')); })">Cuenta contable por defecto</button></p>
<table id="tClientes"></table>
<h3>D&eacute;bitos</h3>
<p><label>Tipo doc.</label><input id="tipoDoc"> <label>N&uacute;mero</label><input id="nroDoc"> <button type="button" onclick="buscar('configuracion-cobro/buscarDebitos', {idsClientes: idsClientes(), tipoDoc: v('tipoDoc'), nroDoc: v('nroDoc')}, 'tDebitos')">Buscar</button>
	<input id="impDeb" placeholder="Importe a cobrar (vac&iacute;o: saldo)"> <button type="button" onclick="agregar('debitos', 'tDebitos')">Agregar</button></p>
<p><label>Importar d&eacute;bitos del cobro guardado (.txt)</label><input type="file" id="archivoDebitos"> <button type="button" onclick="importarDebitos()">Importar</button></p>
<table id="tDebitos"></table>
<p><button type="button" onclick="paginar('paginarDebitos', 'tDebitos', 'anterior')">P&aacute;gina anterior</button> <button type="button" onclick="paginar('paginarDebitos', 'tDebitos', 'siguiente')">P&aacute;gina siguiente</button></p>
<h3>Otros d&eacute;bitos</h3>
<p><label>Importar otros d&eacute;bitos (.txt)</label><input type="file" id="archivoOtrosDebitos"> <button type="button" onclick="importarOtrosDebitos()">Importar</button></p>
<table id="tOtrosDebitos"></table>
<h3>Cr&eacute;ditos</h3>
<p><button type="button" onclick="buscar('configuracion-cobro/buscarCreditos', {idsClientes: idsClientes()}, 'tCreditos')">Buscar</button> <input id="impCre" placeholder="Importe a utilizar (vac&iacute;o: saldo)"> <button type="button" onclick="agregar('creditos', 'tCreditos')">Agregar</button></p>
<table id="tCreditos"></table>
<p><button type="button" onclick="paginar('paginarCreditos', 'tCreditos', 'anterior')">P&aacute;gina anterior</button> <button type="button" onclick="paginar('paginarCreditos', 'tCreditos', 'siguiente')">P&aacute;gina siguiente</button></p>
<h3>Otros medios de pago</h3>
<p><select id="tipoMedio"><c:forEach items="${mediosPagoAgregar}" var="t"><option value="${t.idTipoMedioPago}" data-enum="${t}">${t.descripcion}</option></c:forEach></select>
	<label>Importe</label><input id="impMedio"> <label>Fecha (dd/mm/aaaa)</label><input id="fecMedio"> <label>Nro. de acta o compensaci&oacute;n</label><input id="nroMedio">
	<label>Subtipo</label><select id="subMedio"><option value=""></option><c:forEach items="${subTipoCompensaciones}" var="t"><option value="${t.codigo}">${t.descripcion}</option></c:forEach></select>
	<label>Provincia</label><select id="provMedio"><option value=""></option><c:forEach items="${provincia}" var="p"><option value="${p.idProvincia}">${p.descripcion}</option></c:forEach></select>
	<button type="button" onclick="agregarMedio()">Agregar</button></p>
<p>Documentos CAP (compensaci&oacute;n l&iacute;quido producto o proveedores; los marcados van con el medio que se agrega):
	<button type="button" onclick="buscar('configuracion-cobro/buscarDocumentosCap', {clientes: cobro.clientes, idCobro: cobro.idCobro || '', monedaImporte: document.getElementById('cab').monedaOperacion.value}, 'tCap')">Buscar</button></p>
<table id="tCap"></table>
<table id="tMedios"></table>
<h3>Cobro</h3>
<p><button type="button" onclick="shivaJson('configuracion-cobro/obtenerCotizacion', { fecha: new Date().toLocaleDateString('es-AR', { day: '2-digit', month: '2-digit', year: 'numeric' }), moneda: '$' }).then(function (r) { shivaMostrar('resultado', r.success ? r.cotizacion : r.descripcionError); })">Cotizaci&oacute;n del d&iacute;a</button></p>
<p>Clientes: <span id="nClientes">0</span>, d&eacute;bitos: <span id="nDebitos">0</span>, cr&eacute;ditos: <span id="nCreditos">0</span>, otros medios: <span id="nMedios">0</span></p>
<p><label>Comprobante</label><input type="file" id="archivo"> <input id="descArchivo" placeholder="Descripci&oacute;n"> <button type="button" onclick="adjuntar()">Adjuntar</button></p>
<ul id="comprobantes"></ul>
<button type="button" onclick="guardar()">Guardar</button> <button type="button" onclick="simular()">Simular</button>
<table id="tTransacciones"></table>
<form id="imputar" method="post"><input type="hidden" name="idCobro"><input type="hidden" name="idOperacion"><input type="hidden" name="idOperacionFormateado"><input type="hidden" name="observacion">
	<button type="button" onclick="enviarAImputar()">Imputar</button></form>
<pre id="resultado"></pre>
<script>
var cobro = { clientes: [], debitos: [], otrosDebitos: [], creditos: [], medios: [], listaIdsAdjuntosOtrosDebitos: [], idAnalista: '${sessionScope.loginUser.idUsuario}' }, filas = {};
function v(id) { return document.getElementById(id).value; }
if (!document.getElementById('seg').options.length) segmentos(document.getElementById('cab').idEmpresa.value);
function idsClientes() { return cobro.clientes.map(function (c) { return c.idClienteLegado; }).join(','); }
function opciones(id, l, vacio) { var s = document.getElementById(id); s.innerHTML = vacio ? '<option value=""></option>' : ''; l.forEach(function (o) { s.add(new Option(o.text, o.value)); }); }
function segmentos(e) { fetch('${ctx}/configuracion-cobro/buscarSegmentos?idEmpresa=' + e, { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) { opciones('seg', l); copropietarios(); }); }
function copropietarios() { var f = document.getElementById('cab'); fetch('${ctx}/configuracion-cobro/buscarCopropietarios?idEmpresa=' + f.idEmpresa.value + '&idSegmento=' + f.idSegmento.value, { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) { opciones('cop', l, true); }); }
function buscar(url, datos, tabla) { shivaJson(url, datos).then(function (r) { filas[tabla] = shivaFilas(r); shivaTabla(tabla, filas[tabla], 'm' + tabla); if (!filas[tabla].length) shivaMostrar('resultado', r); }); }
/* Los creditos se agregan solo si ninguno, ni los ya agregados, esta en un tramite de Deimos */
function agregar(lista, tabla) { var marcadas = shivaMarcadas('m' + tabla, filas[tabla] || []);
	if (lista !== 'creditos') { sumar(lista, marcadas); return; }
	shivaJson('configuracion-cobro/validarEstadoDeimos', { listaIdatosComunesEntrada: marcadas, empresaCodigo: document.getElementById('cab').idEmpresa.value, listaIdatosYaSeleccionados: cobro.creditos })
		.then(function (r) { if (r.success) sumar(lista, marcadas); else shivaMostrar('resultado', r.descripcionError || r); }); }
function sumar(lista, marcadas) { marcadas.forEach(function (f) {
	var moneda = document.getElementById('cab').monedaOperacion.value; /* los importes se toman en la moneda de la operacion */
	if (lista === 'debitos') { f.impACobrar = v('impDeb') || f.saldoPesificado; f.monedaImporteCobrar = moneda; } if (lista === 'creditos') { f.importeAUtilizar = v('impCre') || f.saldoPesificado; f.monedaImporteUtilizar = moneda; }
	cobro[lista].push(f); }); contar(); }
/* Pagina de la ultima busqueda, sin los documentos ya agregados al cobro */
function paginar(url, tabla, accion) { var d = new URLSearchParams({ accion: accion, idsClientesLegado: idsClientes(),
		idsDocCtasCob: cobro.debitos.map(function (x) { return x.idDebitoPantalla; }).join(','), idsDoc: cobro.creditos.map(function (x) { return x.idCreditoPantalla; }).join(',') });
	fetch('${ctx}/' + url, { method: 'POST', body: d, credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (r) { filas[tabla] = shivaFilas(r); shivaTabla(tabla, filas[tabla], 'm' + tabla); }); }
function contar() { document.getElementById('nClientes').textContent = cobro.clientes.length; document.getElementById('nDebitos').textContent = cobro.debitos.length; document.getElementById('nCreditos').textContent = cobro.creditos.length;
	document.getElementById('nMedios').textContent = cobro.medios.length; shivaTabla('tMedios', cobro.medios); shivaTabla('tOtrosDebitos', cobro.otrosDebitos); }
function agregarMedio() { var s = document.getElementById('tipoMedio'), t = s.options[s.selectedIndex].dataset.enum;
	cobro.medios.push({ idMpTipoCredito: s.value, mpTipoCredito: t, descMpTipoCredito: s.options[s.selectedIndex].text, importe: v('impMedio'), fecha: v('fecMedio'),
		nroActa: t === 'DESISTIMIENTO' ? v('nroMedio') : '', nroCompensacion: t === 'DESISTIMIENTO' ? '' : v('nroMedio'), subTipo: v('subMedio') || null, idProvincia: v('provMedio'),
		monedaImporteUtilizar: document.getElementById('cab').monedaOperacion.value, listaMedioPagoCliente: cobro.clientes.map(function (c) { return { idClienteLegado: c.idClienteLegado }; }),
		listaDocumentoCap: shivaMarcadas('mtCap', filas.tCap || []) }); contar(); }
function datosCobro() { var c = shivaForm(document.getElementById('cab')); for (var k in c) cobro[k] = c[k];
	cobro.tratamientoDiferencia = v('tratamiento') ? { tipoTratamientoDiferencia: v('tratamiento'), importe: v('impDif'), moneda: cobro.monedaOperacion,
		sistemaDestino: v('sisDest'), acuerdoFacturacion: v('acuerdo') || null, idClienteAcuerdoFacturacion: v('cliAcuerdo') || null } : null; return cobro; }
/* Acuerdo del reintegro o del debito a proxima factura: por linea, sugerido entre los de los clientes, y validado en su sistema */
function acuerdo(url, datos) { shivaJson(url, datos).then(function (r) { shivaMostrar('resultado', r); if (r.nroAcuerdo) document.getElementById('acuerdo').value = r.nroAcuerdo; if (r.clienteAcuerdo) document.getElementById('cliAcuerdo').value = r.clienteAcuerdo; }); }
function validarAcuerdo() { var m = document.getElementById('cab').monedaOperacion.value, d = { numeroAcuerdo: v('acuerdo'), clientes: cobro.clientes, monedaOperacion: m, monedaDocumento: m };
	if (v('sisDest') === 'MIC') { acuerdo('configuracion-cobro/validarAcuerdoContraClienteMic', d); return; }
	shivaJson('configuracion-cobro/validarAcuerdoExistenteCLP', d).then(function (r) { if (r.success) acuerdo('configuracion-cobro/validarAcuerdoContraClienteCLP', d); else shivaMostrar('resultado', r); }); }
function guardar() {
	shivaJson('configuracion-cobro/guardarConfCobro', datosCobro()).then(function (r) {
		shivaMostrar('resultado', r);
		if (r.success) { cobro.idCobro = r.idCobro; cobro.idOperacion = r.idOperacion; cobro.idCobroPadre = r.idCobroPadre; document.getElementById('nro').textContent = r.idOperacion; estados(); }
	});
}
function estados() { shivaJson('configuracion-cobro/obtenerEstados', { idCobro: cobro.idCobro }).then(function (r) { document.getElementById('estado').textContent = (r.estado.estadoDescripcion || '') + ' ' + (r.estado.marcaDescripcion || ''); }); }
/* Simular solo si el estado, los documentos y el tratamiento de la diferencia lo permiten */
function simular() { shivaJson('configuracion-cobro/habilitarBtnSimular', { idCobro: cobro.idCobro }).then(function (h) {
	if (!h.success) { shivaMostrar('resultado', 'No se puede simular el cobro' + (h.causa ? ' (' + h.causa + ')' : '')); return; }
	shivaJson('configuracion-cobro/simularCobro', { idCobro: cobro.idCobro }).then(function (r) { shivaTabla('tTransacciones', shivaFilas(r)); shivaMostrar('resultado', r.success === false ? r : (r.simulacionEnBatch ? 'Simulacion en proceso batch' : 'Simulacion finalizada')); estados(); }); }); }
function transacciones() { shivaJson('configuracion-cobro/habilitarBtnImputarYCargarGrillaTransacciones', { idCobro: cobro.idCobro }).then(function (r) {
	shivaTabla('tTransacciones', r.aaData || []); if (r.descripcionError) shivaMostrar('resultado', r.descripcionError); }); }
function adjuntar() {
	var d = new FormData(); d.append('idCobro', cobro.idCobro || ''); d.append('descripcion', v('descArchivo')); d.append('motivoAdjunto', '');
	d.append('archivo', document.getElementById('archivo').files[0] || new Blob([]), (document.getElementById('archivo').files[0] || {}).name || '');
	shivaJson('configuracion-cobro/adjuntarComprobante', d).then(function (r) { shivaMostrar('resultado', r); if (r.success) comprobante(r.id, r.descripcion, r.fileName); });
}
/* Los debitos del archivo se buscan entre las deudas de los clientes del cobro y se guardan en el cobro */
function importarDebitos() { var a = document.getElementById('archivoDebitos').files[0], d = new FormData(); d.append('idCobro', cobro.idCobro || ''); d.append('cantidadDebitosEnGrilla', cobro.debitos.length);
	d.append('archivo', a || new Blob([]), (a || {}).name || '');
	shivaJson('configuracion-cobro/importarDebitos', d).then(function (r) { shivaMostrar('resultado', r); if (!r.success) return;
		cobro.debitos = cobro.debitos.concat(r.debitos); contar(); comprobante(r.comprobanteJsonResponse.id, r.comprobanteJsonResponse.descripcion, r.comprobanteJsonResponse.fileName);
		shivaJson('configuracion-cobro/persistirDebitos', { idCobro: cobro.idCobro, debitos: cobro.debitos }).then(function (p) { shivaMostrar('resultado', p); }); }); }
/* Los otros debitos del archivo se validan con la configuracion de la importacion (en la moneda del cobro), pasan a la grilla y se guardan en el cobro */
function importarOtrosDebitos() { var a = document.getElementById('archivoOtrosDebitos').files[0], m = document.getElementById('cab').monedaOperacion, d = new FormData();
	d.append('idCobro', cobro.idCobro || ''); d.append('cantidadOtrosDebitosEnGrilla', cobro.otrosDebitos.length); d.append('monedaCobro', m.options[m.selectedIndex].text);
	d.append('archivo', a || new Blob([]), (a || {}).name || '');
	shivaJson('configuracion-cobro/importarOtrosDebitos', d).then(function (r) { shivaMostrar('resultado', r); if (!r.success) return;
		cobro.otrosDebitos = cobro.otrosDebitos.concat(r.otrosDebitos); contar(); comprobante(r.comprobanteJsonResponse.id, r.comprobanteJsonResponse.descripcion, r.comprobanteJsonResponse.fileName);
		shivaJson('configuracion-cobro/persistirOtrosDebitos', { idCobro: cobro.idCobro, otrosDebitos: cobro.otrosDebitos }).then(function (p) { shivaMostrar('resultado', p); }); }); }
function comprobante(id, descripcion, nombre) { var li = document.createElement('li');
	li.innerHTML = '<a href="${ctx}/configuracion-cobro/descargarComprobante?id=' + id + '"></a> <button type="button">Eliminar</button>'; li.firstChild.textContent = descripcion + ' (' + nombre + ')';
	li.lastChild.onclick = function () { shivaJson('configuracion-cobro/eliminarComprobante', { idComprobante: id }).then(function (r) { shivaMostrar('resultado', r); if (r.success) li.remove(); }); };
	document.getElementById('comprobantes').appendChild(li); }
/* Con diferencia a reintegrar o aplicacion manual el cobro va a aprobacion */
/* Antes de imputar: simulacion exitosa y vigente, comprobante, saldo de los valores y observacion si hay transacciones con error o advertencia */
function enviarAImputar() { var c = datosCobro(), id = { idCobro: cobro.idCobro };
	shivaJson('configuracion-cobro/verficiarSimulacionOk', id).then(function (r) { if (!r.success) throw 'Debe simular el cobro con exito antes de imputarlo';
		return shivaJson('configuracion-cobro/validarComprobanteObligatorio', c); })
	.then(function (r) { if (!r.success) throw r.informacionMensaje || r.errors; return shivaJson('configuracion-cobro/validarDisponibilidadSaldoValoresEnProceso', c); })
	.then(function (r) { if (!r.success) throw r.errors; return shivaJson('configuracion-cobro/validarTransacciones', id); })
	.then(function (r) { if (r.success && !c.observacion) throw 'La observacion es obligatoria: hay transacciones con error o advertencia';
		/* guarda el tratamiento de la diferencia y verifica que la simulacion siga vigente */
		return shivaJson('configuracion-cobro/validarSimulacion', { idCobro: cobro.idCobro, idOperacion: cobro.idOperacion, tratamientoDiferencia: c.tratamientoDiferencia }); })
	.then(function (r) { if (!r.success) throw r.descripcionError; return shivaJson('configuracion-cobro/validarSiRequiereAprobacion', id); })
	.then(function (r) { imputar(r.success ? 'imputarConAprobacion' : 'imputarSinAprobacion'); })
	.catch(function (e) { shivaMostrar('resultado', e); }); }
function imputar(url) { var f = document.getElementById('imputar'); f.idCobro.value = cobro.idCobro || ''; f.idOperacion.value = cobro.idOperacion || ''; f.idOperacionFormateado.value = cobro.idOperacion || ''; f.observacion.value = cobro.observacion || ''; shivaEnviar(f, url); }
<c:if test="${not empty idCobro}">
shivaJson('configuracion-cobro/buscarConfCobro', { idCobro: '${idCobro}', vengoReedicion: '${vengoReedicion}', idTarea: '${idTarea}' || null }).then(function (r) {
	var c = r.cobro || r; ['clientes', 'debitos', 'otrosDebitos', 'creditos', 'medios'].forEach(function (k) { cobro[k] = c[k] || []; });
	cobro.idCobro = '${idCobro}'; cobro.idOperacion = c.idOperacion; cobro.idAnalista = c.idAnalista || cobro.idAnalista; document.getElementById('nro').textContent = c.idOperacion || '${idCobro}';
	var f = document.getElementById('cab'); ['idEmpresa', 'idSegmento', 'idCopropietario', 'idMotivoCobro', 'monedaOperacion', 'observacion'].forEach(function (k) { if (c[k] != null && f[k]) f[k].value = c[k]; });
	if (c.tratamientoDiferencia) { document.getElementById('tratamiento').value = c.tratamientoDiferencia.tipoTratamientoDiferencia || ''; document.getElementById('impDif').value = c.tratamientoDiferencia.importe || '';
		document.getElementById('sisDest').value = c.tratamientoDiferencia.sistemaDestino || ''; document.getElementById('acuerdo').value = c.tratamientoDiferencia.acuerdoFacturacion || ''; }
	(c.listaComprobantes || []).forEach(function (x) { comprobante(x.idComprobante, x.descripcionArchivo, x.nombreArchivo); });
	contar(); shivaMostrar('resultado', r); estados(); transacciones();
	/* Edicion segun estado, marca y usuario: sin edicion (salvo supervisor) no se guarda, simula ni imputa */
	shivaJson('configuracion-cobro/validarEdicionCobro', { idCobro: '${idCobro}' }).then(function (e) { if (e.informacionMensaje) shivaJson('configuracion-cobro/validarEdicionCobroSegunUsuario', {}).then(function (u) {
		shivaMostrar('resultado', e.informacionMensaje); if (!u.success) document.querySelectorAll('button').forEach(function (b) { b.disabled = true; }); }); });
});
</c:if>
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
